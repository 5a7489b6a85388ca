package io.bravavex.database.jpa;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Hands the DAOs' calls on to one EntityManager, opening it first when none is open.
 */
public abstract class EntityManagerWrapper {

    /**
     * Null until open() runs and again after close(). Every method below calls open() first, so
     * open() must leave this set.
     */
    protected EntityManager em;

    /**
     * Creates the EntityManager when none is open.
     */
    public abstract void open();

    public void persist(Object entity) {
        open();
        em.persist(entity);
    }

    /**
     * Returns the managed copy of the entity.
     */
    public <T> T merge(T entity) {
        open();
        return em.merge(entity);
    }

    public void remove(Object entity) {
        open();
        em.remove(entity);
    }

    /**
     * Returns null when no row has this id.
     */
    public <T> T find(Class<T> entityClass, Object id) {
        open();
        return em.find(entityClass, id);
    }

    public Query createQuery(String jpql) {
        open();
        return em.createQuery(jpql);
    }

    public Query createNamedQuery(String name) {
        open();
        return em.createNamedQuery(name);
    }

    public Query createNativeQuery(String sql) {
        open();
        return em.createNativeQuery(sql);
    }

    /**
     * Closes the EntityManager; a later call opens a new one.
     */
    public void close() {
        // Guarded so close() can be called when nothing is open, or twice in a row.
        if(em != null)
            em.close();
        // Cleared so the next open() sees none open and creates a new one.
        em = null;
    }
}

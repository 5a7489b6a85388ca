/*
 * Hands out DAOs, each built around a new EntityManager from the injected EMF factory. A model
 * class registered through registerDAO gets its custom DAO class, built by reflection; any other
 * model falls back to a generic DAOJPA. A reflection failure closes the new manager and is
 * rethrown as ReflectionException. A registration affects only daoFromModel calls made after it.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.DAO;
import io.bravavex.database.Model;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.management.ReflectionException;
import javax.persistence.EntityManager;

public class DAOFactory {
    
    private EMFFactory emfFactory;
    private Map<Class<Model<?>>, Class<DAO<?>>> DAOs;

    public DAOFactory(EMFFactory emfFactory) {
        this.emfFactory = emfFactory;
        this.DAOs = new HashMap<>();
    }

    public <M extends Model<?>> DAO<M> daoFromModel(Class<M> modelClass) throws ReflectionException {
        EntityManager em = this.emfFactory.createEntityManager();
        try {
            if (this.DAOs.containsKey(modelClass)) {
                // The registered class needs a public constructor taking a single EntityManager,
                // because getConstructor finds only public ones.
                return (DAO<M>) this.DAOs.get(modelClass).getConstructor(EntityManager.class).newInstance(em);
            }

            return new DAOJPA<>(modelClass, em);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
            // The manager was opened for this DAO alone, so it is closed here rather than left
            // open when construction fails.
            em.close();
            throw new ReflectionException(ex);
        }
    }

    public <D extends DAO<?>> D daoFromClass(Class<D> daoClass) throws ReflectionException {
        EntityManager em = this.emfFactory.createEntityManager();
        try {
            return daoClass.getConstructor(EntityManager.class).newInstance(em);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
            em.close();
            throw new ReflectionException(ex);
        }
    }

    public <M extends Model<?>, D extends DAO<M>> void registerDAO(Class<M> modelClass, Class<D> daoClass) {
        // The casts let any model and DAO pair share one map. Registering the same model again
        // replaces its earlier DAO class.
        this.DAOs.put((Class<Model<?>>) modelClass, (Class<DAO<?>>) daoClass);
    }

}

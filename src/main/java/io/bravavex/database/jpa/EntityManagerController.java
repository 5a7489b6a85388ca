/*
 * Holds one EntityManager and at most one open transaction for the DAOs. Unless a manager was
 * passed in, it is created from an EMFFactory on the first begin. begin, followed by commit or
 * rollback, brackets each unit of work.
 */
package io.bravavex.database.jpa;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

public class EntityManagerController extends EntityManagerWrapper {

    private EMFFactory emfFactory;
    /**
     * Set by begin and reset to null by commit and rollback. commit needs a prior begin, while
     * rollback accepts being called with none open.
     */
    private EntityTransaction transaction;

    public EntityManagerController() {
        this.emfFactory = new PersistenceHibernateFactory();
    }

    public EntityManagerController(String persistenceUnitName) {
        this.emfFactory = new PersistenceHibernateFactory(persistenceUnitName);
    }

    /**
     * Works on an EntityManager that is already open, such as one made by DAOFactory.
     */
    public EntityManagerController(EntityManager em) {
        this.em = em;
    }

    public void open(){
        if(em == null){
            em = emfFactory.createEntityManager();
        }
    }

    public void begin(){
        open();
        transaction = em.getTransaction();
        transaction.begin();
        // Clearing detaches every entity loaded earlier, so reads in this transaction come fresh
        // from the database.
        em.clear();
    }

    public void commit(){
        transaction.commit();
        transaction = null;
    }

    public void rollback(){
        if(transaction != null)
            transaction.rollback();
        transaction = null;
    }

    @Override
    public void close() {
        rollback();
        super.close();
    }

}

/*
 * Builds DAOs and hands each one its EntityManagerController. Without a controller, createDAO
 * makes a new one with the default persistence factory. Passing the same controller to several
 * DAOs lets them share one EntityManager and its transaction.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.Model;

public class DAOJPAFactory {

    private DAOJPAFactory(){}

    public static <M extends Model<?>> DAOJPA<M> createDAO(Class<M> modelClass){
        return createDAO(modelClass, new EntityManagerController());
    }

    public static <M extends Model<?>> DAOJPA<M> createDAO(Class<M> modelClass, EntityManagerController emc){
        DAOJPA<M> dao = new DAOJPA<>(modelClass);
        dao.setEMC(emc);
        return dao;
    }

    public static <M extends Model<?>> UniqueModelDAOJPA<M> createUniqueModelDAO(Class<M> modelClass, EntityManagerController emc){
        UniqueModelDAOJPA<M> dao = new UniqueModelDAOJPA<>(modelClass);
        dao.setEMC(emc);
        return dao;
    }

}

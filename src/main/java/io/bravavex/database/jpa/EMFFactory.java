/*
 * Source of the EntityManager that EntityManagerController.open creates when it holds none.
 */
package io.bravavex.database.jpa;

import javax.persistence.EntityManager;

public interface EMFFactory {

    public EntityManager createEntityManager();

}

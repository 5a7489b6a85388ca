/*
 * Tests how the factory picks a DAO class: the plain DAOJPA fallback, a registered subclass, and a
 * class asked for directly.
 */
package io.bravavex.database.jpa;

import static org.junit.jupiter.api.Assertions.*;

import io.bravavex.database.DAO;
import io.bravavex.database.Person;

import javax.management.ReflectionException;
import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

class DAOFactoryTest {

    /**
     * Registered for Person and requested by class in the second test.
     */
    public static class PersonDAO extends DAOJPA<Person> {
        public PersonDAO(EntityManager em) {
            super(Person.class, em);
        }
    }

    private final DAOFactory factory = new DAOFactory(new PersistenceHibernateFactory());

    @Test
    void daoFromModelFallsBackToDAOJPA() throws Exception {
        DAO<Person> dao = factory.daoFromModel(Person.class);
        // With nothing registered the DAO is exactly DAOJPA, not a subclass.
        assertEquals(DAOJPA.class, dao.getClass());
        Person saved = dao.save(new Person("Lia", 7));
        assertEquals("Lia", dao.findById(saved.getId()).getLabel());
    }

    @Test
    void registeredAndGivenClasses() throws Exception {
        factory.registerDAO(Person.class, PersonDAO.class);
        assertInstanceOf(PersonDAO.class, factory.daoFromModel(Person.class));
        assertInstanceOf(PersonDAO.class, factory.daoFromClass(PersonDAO.class));
        // The test expects asking for DAOJPA itself by class to fail with ReflectionException.
        assertThrows(ReflectionException.class, () -> factory.daoFromClass(DAOJPA.class));
    }
}

/*
 * Exercises DAOJPA against the default persistence unit: saving, finding, deleting, paging, built
 * and native queries, a transaction shared by two DAOs, and a second named unit. Each test starts
 * from the same three stored people, Ana 30, Bob 12 and Eva 45.
 */
package io.bravavex.database.jpa;

import static org.junit.jupiter.api.Assertions.*;

import io.bravavex.database.Person;
import io.bravavex.database.Setting;
import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.util.sql.Order;
import io.bravavex.database.util.sql.OrderType;
import io.bravavex.database.util.sql.SField;
import io.bravavex.database.util.sql.clause.Clause;
import io.bravavex.database.util.sql.clause.Operator;
import io.bravavex.tools.range.PositiveIntRange;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DAOJPATest {

    private DAOJPA<Person> dao;
    private Person ana, bob, eva;

    @BeforeEach
    void setUp() throws DatabaseException {
        dao = DAOJPAFactory.createDAO(Person.class);
        // Both tables are emptied by native SQL, so counts and the no-setting checks do not depend
        // on earlier tests.
        dao.executeNativeUpdate("DELETE FROM Person");
        dao.executeNativeUpdate("DELETE FROM Setting");
        ana = dao.save(new Person("Ana", 30));
        bob = dao.save(new Person("Bob", 12));
        eva = dao.save(new Person("Eva", 45));
    }

    @Test
    void saveAndFind() throws DatabaseException {
        assertNotNull(ana.getId());
        ana.setAge(31);
        // Saving a stored model updates it rather than adding a row.
        dao.save(ana);
        assertEquals(31, dao.findById(ana.getId()).getAge());
        // An id with no row gives null, not an exception.
        assertNull(dao.findById(-1L));
    }

    @Test
    void deleteByModelAndById() throws DatabaseException {
        dao.delete(ana);
        dao.delete(bob.getId());
        assertNull(dao.findById(ana.getId()));
        assertNull(dao.findById(bob.getId()));
        // Deleting by an id with no row throws instead.
        assertThrows(DatabaseException.class, () -> dao.delete(-1L));
    }

    @Test
    void deleteAllSkipsNullsAndFailsAsOne() throws DatabaseException {
        // The unsaved Person makes the whole call fail, and the count of 3 shows that Ana's
        // removal was undone too.
        assertThrows(DatabaseException.class, () -> dao.deleteAll(Arrays.asList(ana, new Person())));
        assertEquals(3, dao.findAll(null).size());
        // Null entries are skipped.
        dao.deleteAll(Arrays.asList(ana, null, bob));
        assertEquals(List.of("Eva"), dao.findAll(null).stream().map(Person::getLabel).toList());
    }

    @Test
    void findAllHonoursRange() throws DatabaseException {
        assertEquals(3, dao.findAll(null).size());
        assertEquals(List.of("Ana", "Bob"), labels(dao.findAll(new PositiveIntRange(2))));
        // Begin 1 skips Ana, then range 2 takes Bob and Eva.
        assertEquals(List.of("Bob", "Eva"), labels(dao.findAll(new PositiveIntRange(1, 2))));
    }

    @Test
    void queries() throws DatabaseException {
        // A builder without a class targets the DAO's model under alias m, and age > 20 leaves Ana
        // (30) and Eva (45).
        List<String> names = dao.executeQuery(new JPQLBuilder().select(new SField("m.name"))
                .where(new Clause(Operator.GT, "m.age", ":min").putParameter("min", 20))
                .orderBy(new Order("m.name")));
        assertEquals(List.of("Ana", "Eva"), names);
        assertEquals("Bob", dao.<Person>executeSingleQuery(new JPQLBuilder().where("m.age < 20")).getLabel());
        assertEquals(eva.getId(), dao.<Person>executeSingleQuery("m.name", "Eva").getId());
        assertEquals(eva.getId(), dao.<Person>executeSingleQuery("m.age", 45).getId());
        assertNull(dao.executeSingleQuery("m.name", "Zoe"));
        // With no condition the query matches all three rows, which a single-result query rejects.
        assertThrows(DatabaseException.class, () -> dao.executeSingleQuery(new JPQLBuilder()));
    }

    @Test
    void distinctGroupHavingAndOrderRun() throws DatabaseException {
        // Bob now has age 30, so the ages are 30, 30 and 45: two distinct values, and only 30
        // appears more than once.
        dao.executeNativeUpdate("UPDATE Person SET age = 30 WHERE name = 'Bob'");
        JPQLBuilder distinct = new JPQLBuilder().select(new SField("m.age"));
        distinct.distinct(true);
        assertEquals(2, dao.executeQuery(distinct).size());
        assertEquals(List.of(30), dao.executeQuery(new JPQLBuilder().select(new SField("m.age"))
                .groupBy("m.age").having("count(m) > 1").orderBy(new Order("m.age", OrderType.DESC))));
        assertThrows(DatabaseException.class, () -> dao.executeNativeUpdate("UPDATE Nowhere SET x = 1"));
    }

    @Test
    void groupedWorkRollsBackAsOne() throws DatabaseException {
        EntityManagerController emc = new EntityManagerController();
        DAOJPA<Person> people = DAOJPAFactory.createDAO(Person.class, emc);
        UniqueModelDAOJPA<Setting> settings = DAOJPAFactory.createUniqueModelDAO(Setting.class, emc);
        // Per-call transactions are switched off so that the controller's begin and rollback span
        // both saves.
        people.setUseTransaction(false);
        settings.setUseTransaction(false);
        emc.begin();
        people.save(new Person("Max", 50));
        settings.save(new Setting(null, "dark"));
        emc.rollback();
        assertEquals(3, dao.findAll(null).size());
        // A fresh controller finds no stored setting after the rollback.
        assertNull(DAOJPAFactory.createUniqueModelDAO(Setting.class, new EntityManagerController()).find());
    }

    @Test
    void namedUnitIsAnotherDatabase() throws DatabaseException {
        // The unit named "named" is a separate database, so clearing and filling it leaves the
        // three default rows.
        DAOJPA<Person> named = DAOJPAFactory.createDAO(Person.class, new EntityManagerController("named"));
        named.executeNativeUpdate("DELETE FROM Person");
        named.save(new Person("Kim", 20));
        assertEquals(List.of("Kim"), labels(named.findAll(null)));
        assertEquals(3, dao.findAll(null).size());
    }

    private static List<String> labels(List<Person> people) {
        return people.stream().map(Person::getLabel).toList();
    }
}

/*
 * Tests the DAO that keeps at most one stored Setting.
 */
package io.bravavex.database.jpa;

import static org.junit.jupiter.api.Assertions.*;

import io.bravavex.database.Setting;
import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.exception.NotUniqueModelException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UniqueModelDAOJPATest {

    private UniqueModelDAOJPA<Setting> dao;

    @BeforeEach
    void setUp() throws DatabaseException {
        dao = DAOJPAFactory.createUniqueModelDAO(Setting.class, new EntityManagerController());
        // Each test starts with an empty table.
        dao.executeNativeUpdate("DELETE FROM Setting");
    }

    @Test
    void keepsOneInstance() throws DatabaseException {
        Setting saved = dao.save(new Setting(null, "dark"));
        assertEquals(saved.getId(), dao.find().getId());
        // While one row exists, a save with any other id is refused, and a save with the same id
        // updates that row.
        assertThrows(NotUniqueModelException.class, () -> dao.save(new Setting(saved.getId() + 1, "light")));
        dao.save(new Setting(saved.getId(), "light"));
        assertEquals("light", dao.find().getLabel());
        // Removing the one row makes find return null.
        dao.delete();
        assertNull(dao.find());
    }

    @Test
    void findRefusesTwoStoredRows() throws DatabaseException {
        // Native SQL bypasses the DAO's check to store two rows, which find then refuses.
        dao.executeNativeUpdate("INSERT INTO Setting (theme) VALUES ('a'), ('b')");
        assertThrows(NotUniqueModelException.class, () -> dao.find());
    }
}

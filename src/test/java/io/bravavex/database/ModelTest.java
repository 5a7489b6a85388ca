/*
 * Checks a model's short label and its equality test, which the test expects to follow the id
 * alone.
 */
package io.bravavex.database;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ModelTest {

    @Test
    void defaults() {
        Person ana = new Person("Ana", 30);
        ana.setId(1L);
        Person other = new Person("Bob", 12);
        other.setId(1L);
        assertEquals("Ana", ana.getShortLabel());
        // Names and ages differ, but both ids are 1, so they match.
        assertTrue(ana.equal(other));
        other.setId(2L);
        assertFalse(ana.equal(other));
    }
}

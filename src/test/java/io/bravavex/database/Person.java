/*
 * Test entity with a database-generated id, a required name that serves as its label, and an age
 * that the DAO tests update and filter on.
 */
package io.bravavex.database;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Plain test model.
 */
@Entity
public class Person implements Model<Long> {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * The mapped name column is declared non-null.
     */
    @Column(nullable = false)
    private String name;
    private int age;

    public Person() {
    }

    /**
     * The id stays null until saving assigns one.
     */
    public Person(String name, int age) {
        this.name = name;
        this.age = age;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}

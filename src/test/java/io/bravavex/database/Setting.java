/*
 * Test entity holding one theme as its label, stored by the one-instance DAO tests.
 */
package io.bravavex.database;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Test model meant to be stored once.
 */
@Entity
public class Setting implements Model<Long> {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String theme;

    public Setting() {
    }

    /**
     * Taking the id lets tests pass an existing or a different id, while null lets the database
     * assign one.
     */
    public Setting(Long id, String theme) {
        this.id = id;
        this.theme = theme;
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
        return this.theme;
    }
}

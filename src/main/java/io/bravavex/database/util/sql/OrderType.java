package io.bravavex.database.util.sql;

/**
 * Sort directions with the JPQL word each one renders as.
 */
public enum OrderType {
    ASC("ASC"),
    DESC("DESC");

    /**
     * Written verbatim after the field in ORDER BY, e.g. "p.age DESC".
     */
    private String value;

    OrderType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

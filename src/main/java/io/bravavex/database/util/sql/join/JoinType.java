package io.bravavex.database.util.sql.join;

/**
 * Join kinds with the JPQL words each one renders as before JOIN.
 */
public enum JoinType {
    INNER("INNER"),
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    FULL("FULL");

    /**
     * Written before " JOIN", e.g. "RIGHT JOIN m.a a".
     */
    private String value;

    JoinType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

/*
 * Holds one selected column or expression with an optional alias, rendered as SQL select-list
 * text.
 */
package io.bravavex.database.util.sql;

public class SField {
    private String value;
    private String alias;

    public SField(String value) {
        this.value = value;
    }

    public SField(String value, String alias) {
        this.value = value;
        this.alias = alias;
    }

    @Override
    public String toString() {
        // Null and empty aliases both count as none, so "id" with alias "x" gives "id AS x" and
        // with "" gives "id".
        String _alias = this.alias != null && !this.alias.isEmpty() ? String.format(" AS %s", this.alias) : "";
        return String.format("%s%s", this.value, _alias);
    }
}

/*
 * Renders one select-list item as SQL text, optionally with an alias.
 */
package io.bravavex.database.util.sql;

public class Select {

    private String value, alias;

    public Select(String value) {
        this.value = value;
    }

    public Select(String value, String alias) {
        this.value = value;
        this.alias = alias;
    }

    @Override
    public String toString() {
        // A null or empty alias is dropped, so ("COUNT(*)", "n") gives "COUNT(*) AS n" and
        // ("COUNT(*)", "") gives "COUNT(*)".
        String _alias = (this.alias != null && !this.alias.isEmpty()) ? String.format(" AS %s", this.alias) : "";

        return String.format("%s%s", this.value, _alias);
    }

}

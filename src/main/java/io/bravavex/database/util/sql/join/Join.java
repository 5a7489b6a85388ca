/*
 * Renders a join as "TYPE JOIN value alias ON condition", with the type's text from
 * JoinType.getValue and an optional Clause as the condition. Subclasses fix the type.
 */
package io.bravavex.database.util.sql.join;

import io.bravavex.database.util.sql.clause.Clause;

@SuppressWarnings("unused")
public abstract class Join {
    private JoinType type;
    private String value;
    private String alias;
    private Clause clause;

    /**
     * With no type given, the join defaults to INNER.
     */
    protected Join(String value) {
        this.type = JoinType.INNER;
        this.value = value;
    }

    protected Join(JoinType type, String value) {
        this.type = type;
        this.value = value;
    }

    protected Join(JoinType type, String value, String alias) {
        this(type, value);
        this.alias = alias;
    }

    protected Join(JoinType type, String value, String alias, Clause clause) {
        this(type, value, alias);
        this.clause = clause;
    }

    @Override
    public String toString() {
        // The alias follows the value directly, with no AS keyword, and null or empty counts as
        // none.
        String _alias = this.alias != null && !this.alias.isEmpty() ? String.format(" %s", this.alias) : "";
        // The clause renders through build, so it keeps its parentheses: "ON (a = b)".
        String _clause = this.clause != null ? String.format(" ON %s", this.clause) : "";
        return String.format("%s JOIN %s%s%s", this.type.getValue(), this.value, _alias, _clause);
    }
}

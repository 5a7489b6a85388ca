/*
 * Renders a LEFT join through Join, passing the joined value and an optional alias.
 */
package io.bravavex.database.util.sql.join;

public class LeftJoin extends Join {
    public LeftJoin(String value) {
        super(JoinType.LEFT, value);
    }

    public LeftJoin(String value, String alias) {
        super(JoinType.LEFT, value, alias);
    }
}

/*
 * Renders a RIGHT join through Join, passing the joined value and an optional alias.
 */
package io.bravavex.database.util.sql.join;

public class RightJoin extends Join {
    public RightJoin(String value) {
        super(JoinType.RIGHT, value);
    }

    public RightJoin(String value, String alias) {
        super(JoinType.RIGHT, value, alias);
    }
}

/*
 * Renders a FULL join through Join, passing the joined value and an optional alias.
 */
package io.bravavex.database.util.sql.join;

public class FullJoin extends Join {
    public FullJoin(String value) {
        super(JoinType.FULL, value);
    }

    public FullJoin(String value, String alias) {
        super(JoinType.FULL, value, alias);
    }
}

/*
 * Renders an INNER join through Join, passing the joined value and an optional alias.
 */
package io.bravavex.database.util.sql.join;

public class InnerJoin extends Join {
    public InnerJoin(String value) {
        super(JoinType.INNER, value);
    }

    public InnerJoin(String value, String alias) {
        super(JoinType.INNER, value, alias);
    }
}

/*
 * Checks the text JPQLBuilder renders and the parameters it collects, along with how clauses
 * render and nest and how joins are worded.
 */
package io.bravavex.database.jpa;

import static org.junit.jupiter.api.Assertions.*;

import io.bravavex.database.Person;
import io.bravavex.database.util.sql.Order;
import io.bravavex.database.util.sql.OrderType;
import io.bravavex.database.util.sql.SField;
import io.bravavex.database.util.sql.clause.Clause;
import io.bravavex.database.util.sql.clause.Operator;
import io.bravavex.database.util.sql.join.FullJoin;
import io.bravavex.database.util.sql.join.InnerJoin;
import io.bravavex.database.util.sql.join.LeftJoin;
import io.bravavex.database.util.sql.join.RightJoin;

import java.util.Map;

import org.junit.jupiter.api.Test;

class JPQLBuilderTest {

    @Test
    void buildsPartsInOrder() {
        // Alias p replaces the default m used elsewhere.
        JPQLBuilder jpql = new JPQLBuilder(Person.class).setAlias("p")
                .select(new SField("p.age", "a"), new SField("count(p)"))
                .join(new LeftJoin("p.friends", "f"), new InnerJoin("p.home"))
                .where("p.age > 1")
                .where(new Clause(Operator.EQ, "p.name", ":n").putParameter("n", "Ana"))
                .groupBy("p.age", "p.name")
                .having("count(p) > 0")
                .orderBy(new Order("p.age", OrderType.DESC), new Order("p.name"));
        // Parts come out as SELECT, FROM with the full class name, joins, WHERE, GROUP BY, HAVING
        // and ORDER BY. A string condition and a Clause are joined by AND, and a join without an
        // alias has none.
        assertEquals("SELECT p.age AS a, count(p) FROM io.bravavex.database.Person p LEFT JOIN p.friends f"
                + " INNER JOIN p.home WHERE p.age > 1 AND (p.name = :n) GROUP BY p.age, p.name"
                + " HAVING count(p) > 0 ORDER BY p.age DESC, p.name", jpql.build());
        assertEquals(Map.of("n", "Ana"), jpql.getParameters());
        JPQLBuilder distinct = new JPQLBuilder(Person.class);
        distinct.distinct(true);
        // With DISTINCT and no select fields the whole model is selected, and the text ends with a
        // space.
        assertEquals("SELECT DISTINCT(m) FROM io.bravavex.database.Person m ", distinct.build());
        // With a named query set, build returns just its name.
        assertEquals("Person.all", new JPQLBuilder(Person.class).setNamedQuery("Person.all").build());
    }

    @Test
    void clausesChainNestAndCollectParameters() {
        assertEquals("(a AND b AND c)", new Clause(Operator.AND, "a", "b", "c").build());
        assertEquals("(a OR b OR c OR d)", new Clause(Operator.OR, "a", "b", "c", "d").build());
        // Parameters from the inner NOT clause and the outer clause merge into one map.
        Clause nested = new Clause(Operator.OR, new Clause(Operator.NOT, "x").putParameter("p", 1),
                new Clause(Operator.LE, "y", 2)).putParameter("q", 3);
        assertEquals("((NOT(x)) OR (y <= 2))", nested.build());
        assertEquals(Map.of("p", 1, "q", 3), nested.getParameters());
        Clause misuse = new Clause(Operator.EQ, "a", new Clause("b"));
        // A Clause given as an operand to EQ is expected to fail when built.
        assertThrows(RuntimeException.class, misuse::build);
    }

    @Test
    void joinWords() {
        assertEquals("RIGHT JOIN m.a a", new RightJoin("m.a", "a").toString());
        // An empty alias leaves nothing after the path.
        assertEquals("FULL JOIN m.b", new FullJoin("m.b", "").toString());
    }
}

/*
 * Builds SQL condition fragments, either from a raw string or from an operator applied to
 * operands, which may be nested clauses. Rendering goes through build, which formats operands via
 * their toString, so nested clauses build recursively. Named parameters are stored per clause and
 * merged upward through getParameters.
 */
package io.bravavex.database.util.sql.clause;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class Clause {

    private static long ID_GENERATOR = 0L;
    /**
     * Each instance takes the next value of a static counter, so the first clause gets 1.
     */
    private long id = ++ID_GENERATOR;
    private String label;
    private String clause;
    private Operator operator;
    private Object[] operands;
    private Map<String, Object> parameters = new HashMap<>();

    private Clause() {
    }

    public Clause(String label, Operator operator, Object... operands) {
        this();
        this.label = label;
        this.operator = operator;
        this.operands = operands;
    }

    public Clause(Operator operator, Object... operands) {
        this(null, operator, operands);
    }

    public Clause(String label, String clause) {
        this();
        this.label = label;
        this.clause = clause;
    }

    public Clause(String clause) {
        this(null, clause);
    }

    public long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public Clause setLabel(String label) {
        this.label = label;
        return this;
    }

    public Clause putParameter(String name, Object value) {
        this.parameters.put(name, value);
        return this;
    }

    /**
     * Nested clause parameters are gathered first and this clause's own are added last, so on a
     * duplicate name the outer value wins.
     */
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<>();
        if (this.operands != null) {
            for (Object o : this.operands) {
                if (o instanceof Clause) {
                    params.putAll(((Clause) o).getParameters());
                }
            }
        }
        params.putAll(this.parameters);
        return params;
    }

    public String build() {
        // A raw clause is returned as given, without the parentheses added to operator clauses.
        if (this.clause != null) return this.clause;
        // Only operators marked bool may take nested clauses; e.g. EQ with a Clause operand
        // throws.
        if (!this.operator.isBool()) {
            for (Object o : this.operands) {
                if (o instanceof Clause) {
                    throw new RuntimeException("The operator not allow a clause as operand.");
                }
            }
        }
        // EQ with "a" and ":x" gives "(a = :x)".
        return String.format("(%s)", this.operator.getExpressionWithValues(this.operands));
    }

    @Override
    public String toString() {
        return this.build();
    }
}

/*
 * Defines SQL operator templates filled by String.format, where AND and OR can chain over any
 * number of values. isBool marks operators that Clause accepts nested clauses for.
 */
package io.bravavex.database.util.sql.clause;

import java.util.Arrays;

public enum Operator {
    AND("%s AND %s", 2, true),
    OR("%s OR %s", 2, true),
    NOT("NOT(%s)", true),
    EQ("%s = %s"),
    NE("%s <> %s"),
    LT("%s < %s"),
    LE("%s <= %s"),
    GT("%s > %s"),
    GE("%s >= %s"),
    LIKE("%s LIKE %s"),
    IS_NULL("%s IS NULL"),
    IN("%s IN(%s)"),
    IS_TRUE("%s = true", true),
    IS_FALSE("%s = false", true);

    private String expression;
    /**
     * Number of values one template takes when chaining; 0 means the template is filled once.
     */
    private int toRepeat;
    private boolean bool;

    Operator(String expression, int toRepeat, boolean bool) {
        this.expression = expression;
        this.toRepeat = toRepeat;
        this.bool = bool;
    }

    Operator(String expression, boolean bool) {
        this(expression, 0, bool);
    }

    Operator(String expression) {
        this(expression, 0, false);
    }

    public boolean isBool() {
        return this.bool;
    }

    public String getExpressionWithValues(Object... values) {
        // Extra values beyond the placeholders are ignored by String.format, while too few, such
        // as AND with one value, throw MissingFormatArgumentException.
        if (this.toRepeat == 0 || values.length < this.toRepeat) {
            return String.format(this.expression, values);
        }
        // Chains the expression over the remaining values, e.g. "a AND b AND c"
        String result = String.format(this.expression, values);
        // For AND with a, b, c the first format gives "a AND b"; x starts at 2 and steps by
        // toRepeat minus 1, so each pass folds one more value into the result.
        for (int x = this.toRepeat; x < values.length; x = x + this.toRepeat - 1) {
            result = String.format(this.expression, getToRepeatArray(result, Arrays.copyOfRange(values, x, values.length)));
        }
        return result;
    }

    /**
     * Slot 0 carries the text built so far and the following slots take the next toRepeat minus 1
     * values.
     */
    private Object[] getToRepeatArray(String result, Object[] values) {
        Object[] toRepeatArray = new Object[this.toRepeat];
        toRepeatArray[0] = result;
        for (int x = 1, y = 0; x < this.toRepeat; x++, y++) {
            toRepeatArray[x] = values[y];
        }
        return toRepeatArray;
    }

    /**
     * Prints the chained AND output for two, three and four values.
     */
    public static void main(String[] args) {
        System.out.println(AND.getExpressionWithValues("teste1", "teste2"));
        System.out.println(AND.getExpressionWithValues("teste1", "teste2", "teste3"));
        System.out.println(AND.getExpressionWithValues("teste1", "teste2", "teste3", "teste4"));
    }
}

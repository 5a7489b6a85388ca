/*
 * Holds one ORDER BY item, an expression plus an optional direction, and renders it as SQL text.
 */
package io.bravavex.database.util.sql;

public class Order {
    private String value;
    private OrderType type;

    public Order(String value) {
        this.value = value;
    }

    public Order(String value, OrderType type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        // With no type the result is just the value, e.g. "name"; with a type its text is appended
        // after a space.
        String order = this.type != null ? String.format(" %s", this.type.getValue()) : "";
        return String.format("%s%s", this.value, order);
    }
}

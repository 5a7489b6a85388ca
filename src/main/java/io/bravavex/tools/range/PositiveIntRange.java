package io.bravavex.tools.range;

/**
 * A window of rows: the first row (counted from 0) and how many rows it holds.
 */
public class PositiveIntRange {

    private int begin;
    private int range;

    /**
     * Up to range rows from the first one.
     */
    public PositiveIntRange(int range) {
        this(0, range);
    }

    /**
     * Example: (1, 2) covers the second and third rows, so findAll returns Bob and Eva in the
     * tests.
     */
    public PositiveIntRange(int begin, int range) {
        this.begin = begin;
        this.range = range;
    }

    public int getBegin() {
        return this.begin;
    }

    public int getRange() {
        return this.range;
    }
}

package io.bravavex.database.exception;

/**
 * Checked failure of a database operation, with an optional hint on how to solve it.
 */
public class DatabaseException extends Exception {

    /**
     * Fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = -2871950466411309562L;

    /**
     * Null unless built by one of the two constructors that take a solution; every other
     * constructor leaves it unset.
     */
    private String solution;

    public DatabaseException() {
        super();
    }

    public DatabaseException(String message, String solution, Throwable cause) {
        super(message, cause);
        this.solution = solution;
    }

    public DatabaseException(String message, String solution) {
        super(message);
        this.solution = solution;
    }

    /**
     * No solution is kept here, so getSolution returns null.
     */
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(Throwable cause) {
        super(cause);
    }

    /**
     * The hint given on creation, or null.
     */
    public String getSolution() {
        return this.solution;
    }
}

/*
 * Marks a model that clashes with one already stored. Every constructor forwards its arguments
 * unchanged to DatabaseException, so the message, solution text and cause behave as they do in the
 * parent.
 */
package io.bravavex.database.exception;

public class DuplicateModelException extends DatabaseException {

    /**
     * Kept fixed so that serialized instances stay readable when this class is rebuilt.
     */
    private static final long serialVersionUID = 4762206052138822996L;

    public DuplicateModelException() {
        super();
    }

    public DuplicateModelException(String message, String solution, Throwable cause) {
        super(message, solution, cause);
    }

    public DuplicateModelException(String message, String solution) {
        super(message, solution);
    }

    public DuplicateModelException(String message, Throwable cause) {
        super(message, cause);
    }

    public DuplicateModelException(String message) {
        super(message);
    }

    public DuplicateModelException(Throwable cause) {
        super(cause);
    }
}

/*
 * Raised by UniqueModelDAOJPA when a type meant to have one stored row has two, or when save meets
 * a stored row with another id. Every constructor passes straight through to DatabaseException.
 */
package io.bravavex.database.exception;

public class NotUniqueModelException extends DatabaseException {

    private static final long serialVersionUID = -6142225628085099178L;

    public NotUniqueModelException() {
        super();
    }

    public NotUniqueModelException(String message, String solution, Throwable cause) {
        super(message, solution, cause);
    }

    public NotUniqueModelException(String message, String solution) {
        super(message, solution);
    }

    public NotUniqueModelException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotUniqueModelException(String message) {
        super(message);
    }

    public NotUniqueModelException(Throwable cause) {
        super(cause);
    }
}

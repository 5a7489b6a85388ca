package io.bravavex.database.exception;

/**
 * Signals that the model asked for is not stored.
 */
public class ModelNotFoundException extends DatabaseException {

    /**
     * Fixed so serialized instances stay readable across builds.
     */
    private static final long serialVersionUID = 3318061125720955463L;
}

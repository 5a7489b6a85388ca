/*
 * Contract for a model type that is stored at most once, so save, delete and find take no id. A
 * second stored row is reported as NotUniqueModelException.
 */
package io.bravavex.database;

import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.exception.NotUniqueModelException;

public interface UniqueModelDAO<M extends Model<?>> {

    public M save(M model) throws NotUniqueModelException, DatabaseException;

    public void delete() throws DatabaseException;

    public M find() throws NotUniqueModelException, DatabaseException;

}

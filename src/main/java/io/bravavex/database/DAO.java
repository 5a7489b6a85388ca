/*
 * Declares the persistence contract for one model type M. save inserts or updates a model. Models
 * are deleted by instance, by id or as a batch, looked up by id, and listed one page at a time
 * through a PositiveIntRange.
 */
package io.bravavex.database;

import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.exception.DuplicateModelException;
import io.bravavex.database.exception.ModelNotFoundException;
import io.bravavex.tools.range.PositiveIntRange;

import java.util.List;

public interface DAO<M extends Model<?>> {

    public M save(M model) throws  DuplicateModelException, DatabaseException;

    public void delete(M model) throws ModelNotFoundException, DatabaseException;

    public void delete(Object id) throws ModelNotFoundException, DatabaseException;

    public void deleteAll(List<M> models) throws ModelNotFoundException, DatabaseException;

    public M findById(Object id) throws ModelNotFoundException, DatabaseException;

    public List<M> findAll(PositiveIntRange range) throws DatabaseException;

}

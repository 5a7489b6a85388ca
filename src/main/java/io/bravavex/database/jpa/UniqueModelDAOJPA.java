/*
 * DAO for a model type of which the store keeps one row. find reads without an id and rejects a
 * second row, save merges the model in place of that row, and delete removes the row if present.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.Model;
import io.bravavex.database.UniqueModelDAO;
import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.exception.NotUniqueModelException;
import io.bravavex.tools.range.PositiveIntRange;

import java.util.List;

import javax.persistence.NoResultException;

public class UniqueModelDAOJPA<M extends Model<?>> extends AbstractDAOJPA<M> implements UniqueModelDAO<M> {

    public UniqueModelDAOJPA(Class<M> modelClass){
        super(modelClass);
    }

    @Override
    public M save(M model) throws DatabaseException {
        try{
            // find runs before begin, so the stored row is read outside the transaction and only
            // its id is used.
            M _model = find();
            begin();
            // With stored id 1, a model with id 2 is refused and a model with id 1 updates the
            // row. With no stored row, merge inserts the model. A model with a null id is refused
            // once any row exists.
            if(_model != null && !_model.getId().equals(model.getId()))
                throw new NotUniqueModelException("Already exists a model in database with different id");
            _model = emc.merge(model);
            commit();
            return _model;
        }catch(DatabaseException ex){
            rollback();
            throw ex;
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public void delete() throws DatabaseException {
        try{
            begin();
            // Here find runs after begin, so the row it returns is managed and can be removed
            // without a merge.
            M model = find();
            if(model != null) emc.remove(model);
            commit();
        }catch(DatabaseException ex){
            rollback();
            throw ex;
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public M find() throws NotUniqueModelException, DatabaseException {
        try{
            List<M> models = executeQuery(new JPQLBuilder()
                    .setResultRange(new PositiveIntRange(2)));
            if(models.isEmpty())
                return null;
            if(models.size() > 1)
                throw new NotUniqueModelException(String.format("The class [%s] not is a unique model", getModelClass().getName()));
            return models.get(0);
        }catch(NoResultException ex){
            return null;
        }catch(NotUniqueModelException ex){
            throw ex;
        }catch(DatabaseException ex){
            throw ex;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }
}

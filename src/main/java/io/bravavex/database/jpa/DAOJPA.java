/*
 * Generic DAO over JPA for any model type. Each write opens a transaction through the inherited
 * helpers, applies persist, merge or remove, and commits. On failure it rolls back and wraps the
 * exception in DatabaseException. Reads go straight to the controller or through a JPQLBuilder.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.DAO;
import io.bravavex.database.Model;
import io.bravavex.database.exception.DatabaseException;
import io.bravavex.tools.range.PositiveIntRange;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class DAOJPA<M extends Model<?>> extends AbstractDAOJPA<M> implements DAO<M> {

    public DAOJPA(Class<M> modelClass){
        super(modelClass);
    }

    /**
     * Works on the given EntityManager, as DAOFactory hands it on.
     */
    public DAOJPA(Class<M> modelClass, EntityManager em){
        this(modelClass);
        setEMC(new EntityManagerController(em));
    }

    @Override
    public M save(M model) throws DatabaseException {
        try{
            begin();
            // A null id means a new row, so the argument itself is persisted. Otherwise merge
            // returns a managed copy, and that copy is what the caller gets back.
            if(model.getId() == null)
                emc.persist(model);
            else model = emc.merge(model);
            commit();
            return model;
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public void delete(M model) throws DatabaseException {
        try{
            begin();
            // remove needs a managed instance, and begin clears the context, so the argument is
            // merged first.
            model = emc.merge(model);
            emc.remove(model);
            commit();
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public void delete(Object id) throws DatabaseException {
        try{
            begin();
            emc.remove(emc.find(getModelClass(), id));
            commit();
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public void deleteAll(List<M> models) throws DatabaseException {
        try {
            begin();
            // Null entries are skipped. While transactions are on, a failure on any entry rolls
            // back the whole batch.
            models.forEach(e -> {
                if(e != null) emc.remove(emc.merge(e));
            });
            commit();
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

    @Override
    public M findById(Object id) throws DatabaseException {
        try{
            return emc.find(getModelClass(), id);
        }catch (NoResultException ex){
            return null;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }

    @Override
    public List<M> findAll(PositiveIntRange range) throws DatabaseException {
        // With no class or fields set, this becomes a select of alias m over this DAO's model
        // class, paged by range. A null range sets no limits and reads every row.
        return executeQuery(new JPQLBuilder().setResultRange(range));
    }

}

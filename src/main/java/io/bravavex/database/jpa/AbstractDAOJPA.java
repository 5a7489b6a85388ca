/*
 * Base for the JPA DAOs: it keeps the model class and an EntityManagerController, turns a
 * JPQLBuilder into a JPA Query, and runs it. The query helpers map NoResultException to an empty
 * list or null, let DatabaseException through unchanged, and wrap any other exception in one.
 * begin, commit and rollback reach the controller only while useTransaction is true, and
 * subclasses call them around each write. setEMC must run before any query, because every path
 * goes through emc.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.Model;
import io.bravavex.database.exception.DatabaseException;
import io.bravavex.database.util.sql.clause.Clause;
import io.bravavex.database.util.sql.clause.Operator;

import java.util.LinkedList;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

public abstract class AbstractDAOJPA<M extends Model<?>>{

    private final Class<M> modelClass;
    protected EntityManagerController emc;

    /**
     * When false, begin, commit and rollback do nothing, and writes run in whatever transaction
     * the caller holds on the same controller.
     */
    protected boolean useTransaction = true;

    public AbstractDAOJPA(Class<M> modelClass){
        this.modelClass = modelClass;
    }

    protected Class<M> getModelClass() {
        return modelClass;
    }

    public void setEMC(EntityManagerController emc){
        this.emc = emc;
    }

    public void setUseTransaction(boolean useTransaction) {
        this.useTransaction = useTransaction;
    }

    protected void begin(){
        if(useTransaction) emc.begin();
    }

    protected void commit(){
        if(useTransaction) emc.commit();
    }

    protected void rollback(){
        if(useTransaction) emc.rollback();
    }

    public <R> List<R> executeQuery(JPQLBuilder jpql) throws DatabaseException {
        try{
            return (List<R>) getQuery(jpql).getResultList();
        }catch(NoResultException ex){
            return new LinkedList<>();
        }catch(DatabaseException ex){
            throw ex;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }

    public <R> R executeSingleQuery(JPQLBuilder jpql) throws DatabaseException {
        try{
            return (R) getQuery(jpql).getSingleResult();
        }catch(NoResultException ex){
            return null;
        }catch(DatabaseException ex){
            throw ex;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }

    public <R> R executeSingleQuery(String field, Object value) throws DatabaseException {
        try{
            JPQLBuilder jpqlBuilder = new JPQLBuilder();
            // String values are bound as the named parameter "value" rather than placed in the
            // clause. For example, field "code" with value "abc" gives a clause comparing code
            // with :value, plus the parameter value set to "abc". Other values go into the Clause
            // directly.
            if(value instanceof String){
                jpqlBuilder.where(new Clause(Operator.EQ, field, ":value"))
                        .addParameter("value", value);
            }else{
                jpqlBuilder.where(new Clause(Operator.EQ, field, value));
            }
            return (R) getQuery(jpqlBuilder).getSingleResult();
        }catch(NoResultException ex){
            return null;
        }catch(DatabaseException ex){
            throw ex;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }

    public Query getQuery(JPQLBuilder jpql) throws DatabaseException {
        try{
            // A builder with no class of its own queries this DAO's model class.
            if(jpql.getModelClass() == null)
                jpql.setModelClass(getModelClass());
            String _jpql = jpql.build();
            // For a named query, build returns the query name, which is looked up rather than
            // parsed.
            Query query = jpql.isNamedQuery() ? emc.createNamedQuery(_jpql) : emc.createQuery(_jpql);
            // The range supplies the first-row offset and the row limit. A begin of 20 with a
            // range of 10 asks for at most 10 rows starting at offset 20.
            if(jpql.getResultRange() != null) query.setFirstResult(jpql.getResultRange().getBegin())
                    .setMaxResults(jpql.getResultRange().getRange());
            jpql.getParameters().forEach((name, value) -> query.setParameter(name, value));
            return query;
        }catch(Exception ex){
            throw new DatabaseException(ex);
        }
    }

    public void executeNativeUpdate(String sql) throws DatabaseException{
        try {
            begin();
            emc.createNativeQuery(sql).executeUpdate();
            commit();
        }catch(Exception ex){
            rollback();
            throw new DatabaseException(ex);
        }
    }

}

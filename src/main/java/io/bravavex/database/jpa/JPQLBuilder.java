/*
 * Collects the parts of a JPQL select and assembles them in build. Chained calls add fields,
 * joins, where and having clauses, groupings and orders. Clause arguments also copy their
 * parameters into one map, which getQuery later binds along with the result range. A named query
 * short-circuits build, which then returns only the query name. With no fields, the select uses
 * the alias ("m" by default), so a bare builder selects whole entities of its model class.
 */
package io.bravavex.database.jpa;

import io.bravavex.database.util.sql.Order;
import io.bravavex.database.util.sql.SField;
import io.bravavex.database.util.sql.clause.Clause;
import io.bravavex.database.util.sql.join.Join;
import io.bravavex.tools.range.PositiveIntRange;
import io.bravavex.tools.string.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JPQLBuilder {

    private String namedQuery = null;
    private Class<?> modelClass;
    private String alias = "m";
    private Boolean distinct = Boolean.FALSE;
    private List<SField> fields = new LinkedList<>();
    private List<Join> joins = new LinkedList<>();
    private List<Clause> where = new LinkedList<>();
    private List<String> groups = new LinkedList<>();
    private List<Clause> having = new LinkedList<>();
    private List<Order> orders = new LinkedList<>();
    private PositiveIntRange resultRange = null;
    /**
     * Shared by all clauses; a name added twice keeps its last value.
     */
    private Map<String, Object> parameters = new HashMap<>();

    public JPQLBuilder(Class<?> dataClass){
        this();
        modelClass = dataClass;
    }

    public JPQLBuilder(){}

    public Class<?> getModelClass() {
        return modelClass;
    }

    public void setModelClass(Class<?> modelClass) {
        this.modelClass = modelClass;
    }

    public boolean isNamedQuery() {
        return namedQuery != null;
    }

    public JPQLBuilder setNamedQuery(String namedQuery) {
        this.namedQuery = namedQuery;
        return this;
    }

    public JPQLBuilder setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public void distinct(Boolean distinct){
        this.distinct = distinct;
    }

    public JPQLBuilder select(SField... fields){
        this.fields.addAll(Arrays.asList(fields));
        return this;
    }

    public JPQLBuilder join(Join... joins){
        this.joins.addAll(Arrays.asList(joins));
        return this;
    }

    /**
     * String clauses carry no parameters, so any placeholders in them are bound only through
     * addParameter or addParameters.
     */
    public JPQLBuilder where(String... clauses){
        for(String c : clauses)
            where.add(new Clause(c));
        return this;
    }

    public JPQLBuilder where(Clause... clauses){
        List<Clause> _clauses = Arrays.asList(clauses);
        where.addAll(_clauses);
        _clauses.forEach(c -> parameters.putAll(c.getParameters()));
        return this;
    }

    public JPQLBuilder groupBy(String... groups){
        this.groups.addAll(Arrays.asList(groups));
        return this;
    }

    public JPQLBuilder having(String... clauses){
        for(String c : clauses)
            having.add(new Clause(c));
        return this;
    }

    public JPQLBuilder having(Clause... clauses){
        List<Clause> _clauses = Arrays.asList(clauses);
        having.addAll(_clauses);
        _clauses.forEach(c -> parameters.putAll(c.getParameters()));
        return this;
    }

    public JPQLBuilder orderBy(Order... orders){
        this.orders.addAll(Arrays.asList(orders));
        return this;
    }

    public PositiveIntRange getResultRange() {
        return resultRange;
    }

    public JPQLBuilder setResultRange(PositiveIntRange resultRange) {
        this.resultRange = resultRange;
        return this;
    }

    public JPQLBuilder addParameter(String name, Object value){
        this.parameters.put(name, value);
        return this;
    }

    public JPQLBuilder addParameters(Map<String, Object> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public String build(){
        if(namedQuery != null)
            return namedQuery;
        // The default field stays in the list after build, so a later select call adds to it
        // rather than replacing it.
        if(fields.isEmpty())
            fields.add(new SField(alias));

        String select = StringUtils.concat(", ",fields);
        // With the default field, this yields DISTINCT(m).
        if(distinct)
            select = String.format("DISTINCT(%s)", select);

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ").append(select);
        // For a class com.example.Item and the default alias, this yields SELECT m FROM
        // com.example.Item m, followed by the joins. modelClass must be set by now, which getQuery
        // ensures when it is null.
        builder.append(" FROM ").append(modelClass.getName()).append(" ").append(alias).append(" ");
        builder.append(StringUtils.concat(" ", joins));
        if(!where.isEmpty())
            builder.append(" WHERE ").append(StringUtils.concat(" AND ", where));
        if(!groups.isEmpty())
            builder.append(" GROUP BY ").append(StringUtils.concat(", ", groups));
        if(!having.isEmpty())
            builder.append(" HAVING ").append(StringUtils.concat(" ", having));
        if(!orders.isEmpty())
            builder.append(" ORDER BY ").append(StringUtils.concat(", ", orders));
        return builder.toString();
    }


    @Override
    public String toString() {
        // Goes through build, so printing a builder also adds the default field, as build does.
        return build();
    }
}

/*
 * Entity contract: a serializable object with a typed id and a label. equal compares ids alone,
 * and the short label falls back to the full label.
 */
package io.bravavex.database;

import java.io.Serializable;

public interface Model<ID> extends Serializable {

    public ID getId();

    public void setId(ID id);

    public String getLabel();

    public default String getShortLabel(){
        return getLabel();
    }

    public default boolean equal(Model<?> model){
        return this.getId().equals(model.getId());
    }

}

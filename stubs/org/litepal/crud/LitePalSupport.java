// Stands in for LitePal's LitePalSupport: base of the persisted models. Each subclass is a table
// named after the class, each of its non-static, non-transient fields of a simple type a column.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    /**
     * The row id once saved or loaded; 0 before. Transient so that Gson and the columns skip it.
     */
    transient long baseObjId;

    /**
     * Inserts this object, or updates its own row when it was saved or loaded before.
     */
    public boolean save() {
        return LitePalDatabase.get().save(this);
    }

    /**
     * Updates every row that matches the conditions (every row when none are given) with all of
     * this object's fields; inserts it when no row matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        return LitePalDatabase.get().saveOrUpdate(this, conditions);
    }

    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }

    /**
     * Writes the fields that hold a non-default value (not null, 0 or false) to every row that
     * matches; returns how many rows changed.
     */
    public int updateAll(String... conditions) {
        return LitePalDatabase.get().updateAll(this, conditions);
    }
}

// Stands in for LitePal's FluentQuery: where / order / limit, then a synchronous or async find.
package org.litepal;

import java.util.List;

import org.litepal.crud.LitePalDatabase;
import org.litepal.crud.async.FindMultiExecutor;

public class FluentQuery {

    private String[] conditions;
    private String order;
    private String limit;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDatabase.get().find(modelClass, conditions, order, limit);
    }

    /**
     * Runs find off the main thread; the listener gets the rows on the main thread.
     */
    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }
}

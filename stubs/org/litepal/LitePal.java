// Stands in for LitePal (org.litepal), which is not served: the static entry points the app calls,
// storing rows in the app's SQLite database through LitePalDatabase.
package org.litepal;

import android.content.Context;

import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalDatabase;
import org.litepal.crud.LitePalSupport;

public class LitePal {

    /**
     * Opens the app's database; call once from Application.onCreate.
     */
    public static void initialize(Context context) {
        LitePalDatabase.initialize(context);
    }

    /**
     * conditions[0] is the where clause with "?" placeholders, the rest are its bound values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /**
     * Deletes the rows that match, all of them when no condition is given.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDatabase.get().delete(modelClass, conditions);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        return LitePalDatabase.get().saveAll(models);
    }
}

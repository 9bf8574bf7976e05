// Stands in for LitePal's storage: the app's SQLite database "litepal.db". Each model class gets
// a table on first use, named after the class ("GeneratePlanModel_DataBean" for a nested one), with
// an "id" INTEGER PRIMARY KEY column and a column per field of type String, int, long, boolean,
// float or double (boxed too), inherited ones included; names are quoted. Conditions are LitePal's
// ("videoId = ?", value...): the clause comes from the app's code, the values are always bound.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalDatabase extends SQLiteOpenHelper {

    private static LitePalDatabase instance;
    private final Set<Class<?>> tables = new HashSet<>();

    private LitePalDatabase(Context context) {
        super(context, "litepal.db", null, 1);
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            instance.close();
        }
        instance = new LitePalDatabase(context.getApplicationContext());
    }

    public static synchronized LitePalDatabase get() {
        if (instance == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are created on first use
    }

    /**
     * Does nothing, unlike LitePal, which alters tables when the database version in litepal.xml
     * rises. With CREATE TABLE IF NOT EXISTS, a field added to a model after its table exists
     * never gets a column here, so find leaves that field at its default.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized <T> List<T> find(Class<T> type, String[] conditions, String order, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = table(type).query(quote(tableName(type)), null, clause(conditions), args(conditions), null, null, order, limit)) {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                if (row instanceof LitePalSupport) {
                    ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
        return rows;
    }

    public synchronized int delete(Class<?> type, String[] conditions) {
        return table(type).delete(quote(tableName(type)), clause(conditions), args(conditions));
    }

    synchronized boolean save(LitePalSupport model) {
        if (model.baseObjId > 0 && table(model.getClass()).update(quote(tableName(model.getClass())),
                values(model, false), "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return true;
        }
        model.baseObjId = table(model.getClass()).insert(quote(tableName(model.getClass())), null, values(model, false));
        return model.baseObjId != -1;
    }

    public synchronized <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                if (!save(model)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    synchronized boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        Class<?> type = model.getClass();
        if (table(type).update(quote(tableName(type)), values(model, false), clause(conditions), args(conditions)) > 0) {
            return true;
        }
        model.baseObjId = 0;
        return save(model);
    }

    synchronized int updateAll(LitePalSupport model, String[] conditions) {
        ContentValues values = values(model, true);
        if (values.size() == 0) {
            return 0;
        }
        return table(model.getClass()).update(quote(tableName(model.getClass())), values, clause(conditions), args(conditions));
    }

    /**
     * The writable database with the model's table created if it is not there yet.
     */
    private SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        if (tables.add(type)) {
            // Tables are built from the model class on first use, where LitePal creates them up
            // front from the mappings in litepal.xml.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(tableName(type)))
                    .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Class<?> t = field.getType();
                String sqlType = t == String.class ? "TEXT" : t == float.class || t == Float.class
                        || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> type) {
        String name = type.getName();
        return name.substring(name.lastIndexOf('.') + 1).replace('$', '_');
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * Only fields of these types become columns; LitePal also maps fields such as java.util.Date
     * and byte[].
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class,
            Long.class, boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class);

    /**
     * The stored fields of the class and its superclasses below LitePalSupport.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The model's column values; with skipDefaults only those that are not null, 0 or false.
     */
    private static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                if (skipDefaults && (value == null || value instanceof Number && ((Number) value).doubleValue() == 0)) {
                    continue;
                }
                String column = quote(field.getName());
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}

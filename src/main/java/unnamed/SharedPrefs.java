/*
 * Singleton wrapper around one private SharedPreferences file. Every call looks the file up again
 * through BaseApplication.appContext, so that context must be set before the first read or write.
 * Writes go through apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import xyz.dalvidex.android.base.BaseApplication;

/**
 * The app's one preferences file, reached through BaseApplication.appContext. Unset keys read as
 * 0, false or "".
 */
public class SharedPrefs {
    private static final String FILE_NAME = "xyz_dalvidex_prefs";
    /**
     * Created eagerly when the class loads; it holds no state of its own, so all callers share the
     * same file.
     */
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    public static SharedPrefs getDefault() {
        return INSTANCE;
    }

    /**
     * The platform caches SharedPreferences per file name, so repeated lookups return the same
     * object rather than re-reading the file.
     */
    private SharedPreferences prefs() {
        return BaseApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each put opens and applies its own edit, so a group of puts is not saved as one unit.
     */
    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A value of another type stored under the same key makes the platform getter throw
     * ClassCastException.
     */
    public boolean getBooleanOrDefault(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public int getIntOrDefault(String key, int def) {
        return prefs().getInt(key, def);
    }

    /**
     * Returns 0 both for a stored 0 and for a missing key; use getIntOrDefault with a sentinel to
     * tell them apart.
     */
    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public long getLongOrDefault(String key, long def) {
        return prefs().getLong(key, def);
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    /**
     * Passing null as def gives null for a missing key.
     */
    public String getStringOrDefault(String key, String def) {
        return prefs().getString(key, def);
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }
}

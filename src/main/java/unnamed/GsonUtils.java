/*
 * One shared Gson, which can be used from several threads, maps JSON text to a model class.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * JSON answers to model objects.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}

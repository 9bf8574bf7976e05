/*
 * A stateless single instance that passes low-memory and trim-level calls on to Glide; Glide.get
 * sets Glide up first if that has not happened yet.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Hands the application's memory warnings to Glide, which then shrinks its caches.
 */
public class MemoryTrimmer {
    private static final MemoryTrimmer INSTANCE = new MemoryTrimmer();

    public static MemoryTrimmer getInstance() {
        return INSTANCE;
    }

    public void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }

    public void onTrimMemory(Context context, int level) {
        Glide.get(context).onTrimMemory(level);
    }
}

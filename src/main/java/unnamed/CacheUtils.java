/*
 * Returns the internal cache directory and empties both cache directories by recursive deletion,
 * keeping the directories themselves.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directory: the video player caches into it, and the settings clear it.
 */
public class CacheUtils {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** Deletes everything under the internal and the external cache directories. */
    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory, such as a missing external cache, or an unreadable one lists as null
        // and is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a non-empty directory; any failed
            // delete is ignored.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

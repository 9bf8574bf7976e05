/*
 * Resolves a Uri picked from the gallery to a path on disk in three tries. It uses the path of a
 * file Uri, then the MediaStore DATA column of a content Uri, and as a last resort a byte-for-byte
 * copy into the app cache. The cursor and streams are opened in try-with-resources, so they close
 * on every return.
 */
package xyz.dalvidex.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * A readable file path for a picked image: a file URI's own path; for a content URI the
     * MediaStore DATA column when it names a readable file, else a copy of the content in the
     * cache directory. Returns null when the content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                // The column may name a file the app cannot read, so it is checked before use;
                // otherwise the copy below is made.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a DATA column may refuse the projection; the copy below serves.
        }
        // Every call writes to the same cache file, so a later pick replaces the content of an
        // earlier copy.
        File copy = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getPath();
    }
}

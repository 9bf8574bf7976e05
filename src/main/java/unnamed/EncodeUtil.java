/*
 * NO_WRAP keeps the Base64 text on one line, as an HTTP header value must be.
 */
package unnamed;

import android.util.Base64;

/**
 * Header text for signature bytes.
 */
public class EncodeUtil {

    /** Base64 without line breaks. */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}

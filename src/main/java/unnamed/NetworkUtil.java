/*
 * Reports whether the device has a connected active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check (not the WeChat request helper of the same simple name in wxapi).
 */
public class NetworkUtil {

    /** True when an active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this returns false; a connected network does not prove the
        // backend can be reached.
        return info != null && info.isConnected();
    }
}

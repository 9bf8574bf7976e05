/*
 * Returns the stored installation id, creating and saving one on the first call.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

import xyz.dalvidex.android.Model.UserModel;

/**
 * Identifies this installation: a random UUID made on first use and kept in SharedPrefs, so it
 * stays the same until the app's data is cleared.
 */
public class DeviceUtils {

    /**
     * synchronized so that two first calls cannot each create and save a different id.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = SharedPrefs.getDefault().getString(UserModel.deviceId);
        // An empty stored value is treated as no id.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPrefs.getDefault().putString(UserModel.deviceId, id);
        }
        return id;
    }
}

/*
 * Narrows the callback's permissions down to the missing ones, requests those, and later turns the
 * system's result into a single grant or deny call. The callback supplies the request code for
 * both steps, so it must return the same value each time.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the callback's permissions under its request code. The activity hands its
 * onRequestPermissionsResult here; all granted calls onPermissionsGranted, else
 * onPermissionsDenied.
 */
public class PermissionRequester {
    private final Activity activity;
    private final PermissionCallback callback;

    public PermissionRequester(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Asks only for those not yet granted; with none missing the callback hears at once. */
    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : callback.getPermissions()) {
            // Example: camera already granted and storage missing asks only for storage.
            if (!PermissionUtils.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted();
        } else {
            // The answer arrives later through the activity's onRequestPermissionsResult, which
            // has to pass it on to this class.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), callback.getRequestCode());
        }
    }

    /** Returns false for another request code, which the activity then handles itself. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != callback.getRequestCode()) {
            return false;
        }
        // An empty result, such as one from an interrupted request, starts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One refusal denies the whole set: results {GRANTED, DENIED} lead to
            // onPermissionsDenied.
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onPermissionsGranted();
        } else {
            callback.onPermissionsDenied();
        }
        return true;
    }
}

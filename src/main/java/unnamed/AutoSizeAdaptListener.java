/*
 * Receives AutoSize's callbacks around each adaptation and logs the fully qualified class name of
 * the adapted target, once before and once after.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import me.jessyan.autosize.onAdaptListener;

/**
 * Logs each screen adaptation AutoSize makes. BaseApplication hands in the application; nothing here
 * needs more from it.
 */
public class AutoSizeAdaptListener implements onAdaptListener {
    private static final String TAG = "AutoSize";

    public AutoSizeAdaptListener(Application application) {
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        // Only the target's class is read; neither callback reads the activity argument.
        Log.d(TAG, target.getClass().getName() + " onAdaptBefore");
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        Log.d(TAG, target.getClass().getName() + " onAdaptAfter");
    }
}

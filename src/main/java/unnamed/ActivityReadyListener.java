package unnamed;

import android.app.Activity;

/**
 * A listener that is notified when an Activity is available.
 *
 */
public interface ActivityReadyListener {

    /**
     * Called when activity is available
     *
     * @param activity
     *            The ready activity.
     */
    public void onActivityReady(Activity activity);
}

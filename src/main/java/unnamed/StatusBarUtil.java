/*
 * Sets the window's translucent-status flag, then creates a SystemBarTint for the activity and
 * shows or hides its tint.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Makes the status bar translucent with SystemBarTint's tint view behind it.
 */
public class StatusBarUtil {

    /** showTint shows the semi-transparent tint; false leaves the bar see-through. */
    public static void setStatusBar(Activity activity, boolean showTint) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The tint object is not kept; it is only switched visible or hidden once.
        new SystemBarTint(activity).setTintVisible(showTint);
    }
}

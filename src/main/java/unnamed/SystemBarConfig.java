/*
 * Works out once, in the constructor, whether there is a navigation bar, where it sits, and the
 * status and navigation bar sizes in pixels; afterwards it only hands them out through getters.
 * Each size is looked up by name among the framework's resources, so a name the platform does not
 * define yields 0 instead of failing. Both navigation sizes are 0 whenever hasNavigationBar is
 * false, so callers can add them without checking.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewConfiguration;

/**
 * System bar sizes for SystemBarTint, read from the platform's dimension and bool resources
 * (status_bar_height, navigation_bar_height, navigation_bar_width, config_showNavigationBar).
 */
class SystemBarConfig {
    private final boolean hasNavigationBar;
    private final boolean navigationAtBottom;
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;

    /**
     * The translucency flags only decide what SystemBarTint draws; the sizes do not depend on
     * them.
     */
    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        Resources res = activity.getResources();
        boolean portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // A tablet-sized screen keeps the navigation bar at the bottom in both orientations.
        navigationAtBottom = res.getConfiguration().smallestScreenWidthDp >= 600 || portrait;
        statusBarHeight = dimension(res, "status_bar_height");
        hasNavigationBar = hasNavigationBar(activity, res);
        navigationBarHeight = hasNavigationBar
                ? dimension(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
        navigationBarWidth = hasNavigationBar ? dimension(res, "navigation_bar_width") : 0;
    }

    /**
     * getIdentifier returns 0 for an unknown name, hence the id > 0 test; the size comes back
     * converted to whole pixels for the current density.
     */
    private static int dimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The emulator property qemu.hw.mainkeys ("1" = hardware keys) overrides the platform. */
    private static boolean hasNavigationBar(Activity activity, Resources res) {
        // Without the framework flag, the device is judged by its menu key: no permanent key means
        // an on-screen bar. With the flag, the hardware-keys property wins when it is "1" or "0";
        // any other value, including null, falls back to the flag.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id == 0) {
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
        if ("1".equals(SystemBarTint.hardwareKeysProperty)) {
            return false;
        }
        if ("0".equals(SystemBarTint.hardwareKeysProperty)) {
            return true;
        }
        return res.getBoolean(id);
    }

    boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    boolean isNavigationAtBottom() {
        return navigationAtBottom;
    }

    int getStatusBarHeight() {
        return statusBarHeight;
    }

    int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    int getNavigationBarWidth() {
        return navigationBarWidth;
    }
}

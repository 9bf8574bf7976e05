/*
 * Places colored views behind an activity's translucent status bar and navigation bar. The
 * constructor works out translucency from the theme attributes and window flags, gets bar sizes
 * and placement from SystemBarConfig, and then inserts or reuses tint views in the decor view. The
 * views are found again through a tag on the decor view plus a string tag on each child, so a
 * second instance for the same window reuses them instead of stacking new ones. Only the status
 * bar tint can be shown, hidden or recolored afterwards.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import xyz.dalvidex.android.R;

class SystemBarTint {

    /**
     * Stays null below KitKat, and also when the reflective lookup throws.
     */
    static String hardwareKeysProperty;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // SystemProperties is not public API, so it is reached by reflection. Any
                // Throwable, such as a missing class or method, is caught and leaves the field
                // null.
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method getProperty = systemProperties.getDeclaredMethod("get", String.class);
                getProperty.setAccessible(true);
                hardwareKeysProperty = (String) getProperty.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable throwable) {
                hardwareKeysProperty = null;
            }
        }
    }

    // Semi-transparent black used for newly created tint views
    private static final int DEFAULT_TINT = 0x99000000;

    private final SystemBarConfig config;

    private View statusBarTint;
    private View navigationBarTint;

    /**
     * These flags decide which tint views exist. The setters check translucentStatus before
     * touching statusBarTint, because that view is only created when the flag is true.
     */
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private boolean visible;

    /**
     * Below KitKat both flags stay false, so no tints are added, although SystemBarConfig is still
     * built.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTint(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();

        // Are we AT LEAST on kitkat??  -- there for it absolutely exists on KitKat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Theme attributes are read first. The window flags checked next can only turn
            // translucency on, never off, so either source is enough to enable it.
            TypedArray attributes = activity.obtainStyledAttributes(
                    new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation}
            );
            try {
                translucentStatus = attributes.getBoolean(0, false);
                translucentNavigation = attributes.getBoolean(1, false);
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                attributes.recycle();
            }

            WindowManager.LayoutParams params = window.getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((params.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        // Without a navigation bar there is nothing to tint, so the flag is cleared here. This has
        // to happen before addStatusBarTint, which reads the flag to set the status tint's right
        // margin.
        if (!config.hasNavigationBar()) {
            translucentNavigation = false;
        }
        if (translucentStatus) {
            addStatusBarTint(activity, decorView);
        }
        if (translucentNavigation) {
            addNavigationBarTint(activity, decorView);
        }
    }

    public void setTintVisible(boolean visible) {
        this.visible = visible;
        if (translucentStatus) {
            // Passing false uses GONE, so the hidden tint takes no layout space.
            statusBarTint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintColor(int color) {
        if (translucentStatus) {
            statusBarTint.setBackgroundColor(color);
        }
    }

    /**
     * Use a known tag to see if we have previously been there -- if so the tints should already exist.
     */
    private void addStatusBarTint(Context context, ViewGroup decorView) {
        Object appliedLayoutTag = decorView.getTag(R.id.rl_applied_status_bar_tint_layout);

        // If the decor view is marked but no child carries the string tag, the loop falls through
        // and a new view is created.
        if (appliedLayoutTag != null && (appliedLayoutTag instanceof Boolean) && ((Boolean) appliedLayoutTag)) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                View childAt = decorView.getChildAt(i);
                Object tag = childAt.getTag();

                if ("statusBarTint".equals(tag)) {
                    statusBarTint = childAt;
                    return;
                }
            }
        }

        statusBarTint = new View(context);
        // The view spans the full width at the status bar's height and is pinned to the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;

        // When the navigation bar sits on the right edge rather than at the bottom, the status
        // tint stops short of it by the bar's width.
        if (translucentNavigation && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }

        statusBarTint.setLayoutParams(params);
        statusBarTint.setBackgroundColor(DEFAULT_TINT);
        // A new tint starts hidden; calling setTintVisible(true) shows it.
        statusBarTint.setVisibility(View.GONE);
        decorView.addView(statusBarTint);

        // Marking the decor view and tagging the child lets a later instance on the same window
        // find this view and reuse it.
        decorView.setTag(R.id.rl_applied_status_bar_tint_layout, true);
        statusBarTint.setTag("statusBarTint");
    }

    private void addNavigationBarTint(Context context, ViewGroup decorView) {
        Object appliedLayoutTag = decorView.getTag(R.id.rl_applied_navigation_bar_tint_layout);

        // Same reuse lookup as for the status tint, but with its own decor tag and child tag.
        if (appliedLayoutTag != null && (appliedLayoutTag instanceof Boolean) && ((Boolean) appliedLayoutTag)) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                View childAt = decorView.getChildAt(i);
                Object tag = childAt.getTag();
                if ("navigationBarTint".equals(tag)) {
                    navigationBarTint = childAt;
                    return;
                }
            }
        }

        navigationBarTint = new View(context);

        FrameLayout.LayoutParams params;

        // A bottom bar gets full width at the bar's height. A side bar gets the bar's width at
        // full height and is aligned to the right edge.
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navigationBarTint.setLayoutParams(params);
        navigationBarTint.setBackgroundColor(DEFAULT_TINT);
        // The navigation tint also starts hidden.
        navigationBarTint.setVisibility(View.GONE);
        decorView.addView(navigationBarTint);

        decorView.setTag(R.id.rl_applied_navigation_bar_tint_layout, true);
        navigationBarTint.setTag("navigationBarTint");
    }
}

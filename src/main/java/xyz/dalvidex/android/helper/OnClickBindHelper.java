package xyz.dalvidex.android.helper;

/**
 * A single static timestamp is shared by every caller, so an accepted click anywhere blocks clicks
 * everywhere for 2000 ms.
 */
public class OnClickBindHelper {
    private static final int FAST_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;

    /** Returns false when called again within FAST_CLICK_DELAY_TIME ms of the last accepted click. */
    public static boolean antiDoubleClick() {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }
}

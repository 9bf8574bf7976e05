/*
 * Collects extra key names, and a helper that puts the three video analytics values onto an intent
 * in one call.
 */
package unnamed;

import android.content.Intent;

/**
 * Intent extra keys shared by the screens. The video page and the replay page pass the analytics
 * values (plan, source, video) under AnalyticsHelper's keys.
 */
public class IntentExtras {
    /**
     * Same text as AnalyticsHelper.tagIdKey, so both names read one extra.
     */
    public static final String tagIdExtra = "tagId";
    public static final String urlExtra = "url";
    public static final String titleNameExtra = "titleName";
    public static final String videoUrlExtra = "videoUrl";
    public static final String canAgainExtra = "canAgain";
    public static final String videoUniqueKeyExtra = "videoUniqueKey";
    public static final String msgPhoneNumExtra = "msgPhoneNum";

    /**
     * Puts the plan id (may be null), the source code ("R", "S", "T", "CL" ...) and the video id
     * as string extras.
     */
    public static void putVideoExtras(Intent intent, String planId, String fromCode, String videoId) {
        // A null value is still put under its key; getStringExtra then returns null, the same as
        // for an absent key.
        intent.putExtra(AnalyticsHelper.planIdKey, planId);
        intent.putExtra(AnalyticsHelper.fromCodeKey, fromCode);
        intent.putExtra(AnalyticsHelper.videoIdKey, videoId);
    }
}

/*
 * Sends custom events to Umeng's MobclickAgent, either as a bare event id or with string
 * parameters, using the shared key names declared here.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Umeng event logging. The key names are used both in event parameters and as intent extras.
 */
public class AnalyticsHelper {
    /**
     * tagIdKey has the same text as IntentExtras.tagIdExtra, so one tag id value can be read under
     * either name.
     */
    public static final String tagIdKey = "tagId";
    public static final String loginedKey = "logined";
    public static final String videoIdKey = "videoId";
    public static final String fromCodeKey = "fromCode";
    public static final String planIdKey = "planId";
    public static final String daysKey = "days";
    public static final String emotionKey = "emotion";
    /** Player position when the video call is hung up. */
    public static final String playPositionKey = "playPosition";

    public static void logEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}

/*
 * Holds constant key names and reads the app's settings from string resources through the
 * application context.
 */
package unnamed;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseApplication;

/**
 * Preference and extra key names, and the settings of src/main/res/values/settings.xml. The
 * settings are read when the class is first used, so BaseApplication.appContext must be set by
 * then (BaseApplication.onCreate sets it first).
 */
public class AppConfig {
    /** Preference key: true once a plan has been generated and saved. */
    public static final String isStartPlanKey = "isStartPlan";
    /** Preference key: the plan's start time in seconds (int). */
    public static final String timeLimitKey = "timeLimit";
    /** Preference key: the child's birth date in milliseconds (long). */
    public static final String birthdayKey = "birthday";
    /** Intent extra (int): 1 when the name screen is opened after login, 0 from the settings. */
    public static final String isSettingedKey = "isSettinged";
    /** File name of the camera photo saved for the avatar. */
    public static final String selfIconFileName = "self_icon.jpg";

    /**
     * These static finals are filled once, when the class is initialised; if appContext is still
     * null then, the NullPointerException surfaces as ExceptionInInitializerError and later uses
     * of the class fail with NoClassDefFoundError.
     */
    public static final String umengAppKey = setting(R.string.umeng_app_key);
    /**
     * This text is what ApiHeaders turns into the signing key bytes.
     */
    public static final String hmacKey = setting(R.string.hmac_key);
    public static final String wxAppId = setting(R.string.wx_app_id);
    /** Secret of the WeChat app, for the sns/oauth2/access_token exchange. */
    public static final String wxAppSecret = setting(R.string.wx_app_secret);
    /** Host prefix of stored avatar paths, ending in "/". */
    public static final String avatarBaseUrl = setting(R.string.image_base_url);
    public static final String surveyUrl = setting(R.string.survey_url);
    public static final String supportUrl = setting(R.string.support_url);

    /** The backend's address without a trailing slash; callers append "/api/...". */
    public static String getBaseUrl() {
        // Unlike the fields above, this is read anew on each call; calling it still initialises
        // the class, so the same appContext rule applies.
        return setting(R.string.base_url);
    }

    /** WeChat's OAuth API address without a trailing slash; callers append "/sns/...". */
    public static String getWxApiBaseUrl() {
        return setting(R.string.wx_api_base_url);
    }

    /**
     * getString throws Resources.NotFoundException for an id missing from the resources.
     */
    private static String setting(int id) {
        return BaseApplication.appContext.getString(id);
    }
}

/*
 * Collects key names, not user data: each static field holds the string under which a value is
 * saved or read. The activity uses these keys with SharedPrefs for videoCurPos, nightModeSwitch
 * and planId.
 */
package xyz.dalvidex.android.Model;

public class UserModel {

    public static String wechatNickname = "wechatNickname";
    public static String wechatUnionId = "wechatUnionId";
    public static String deviceId = "deviceId";
    public static String smsCode = "smsCode";
    public static String mobileNumber = "mobileNumber";
    public static String sessionToken = "sessionToken";
    public static String firstLogin = "firstLogin";
    public static String userId = "userId";
    /**
     * The stored key is "name", not "babyName", so saved data is found under that shorter string.
     */
    public static String babyName = "name";
    public static String gender = "gender";
    public static String dateOfBirth = "dateOfBirth";
    public static String avatarImageUrl = "avatarImageUrl";
    public static String kidAvatarImageUrl = "kidAvatarImageUrl";
    public static String kidId = "kidId";
    public static String customBirthday = "customBirthday";
    public static String dateOfBirthTimestamp = "dateOfBirthTimestamp";
    public static String babyNameTemp = "babyNameTemp";
    public static String videoCurPos = "videoCurPos";
    public static String checkedByToday = "checkedByToday";
    /**
     * The stored keys use an underscore, "questionChecked_1" and "questionChecked_2", while the
     * field names do not.
     */
    public static String questionChecked1 = "questionChecked_1";
    public static String questionChecked2 = "questionChecked_2";
    public static String logined = "logined";
    public static String tagId = "tagId";
    /**
     * The activity reads this key with getInt, so the value saved under it is an int; it becomes a
     * String only when it is put into the replay intent.
     */
    public static String planId = "planId";
    public static String nightModeCheck = "nightModeCheck";
    public static String nightModeSwitch = "nightModeSwitch";
    public static String nightModeSwitchBtn = "nightModeSwitchBtn";

    public static String today = "today";
    public static String customBirthdayParam = "customBirthdayParam";

}

/*
 * Verifies a WX access token and loads the user's profile through a chain of asynchronous requests
 * whose replies arrive on a Handler. getWXData stores the token set in the singleton's public
 * fields and sends an auth check. The handler answers that reply by requesting the profile
 * directly or, if the check fails, by first refreshing the tokens and then requesting it. The
 * profile reply is parsed, its nickname re-encoded with detectCharset, and saved through LitePal.
 */
package xyz.dalvidex.android.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.GsonUtils;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.wxapi.NetworkUtil;

public class WXDataHelper {
    /**
     * Volatile, for the double-checked locking in getInstance.
     */
    private static volatile WXDataHelper instance;
    Activity context;
    String TAG = WXDataHelper.class.getSimpleName();


    /**
     * Token set of the current flow: getWXData writes it, each request reads it, and the refresh
     * reply overwrites it.
     */
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scope;
    /**
     * Each getWXData call replaces this handler, and the follow-up requests in handleMessage pass
     * whatever it holds at that moment.
     */
    public MyHandler handler;


    public WXDataHelper(Activity context) {
        this.context = context;
    }

    public static WXDataHelper getInstance(Activity context) {
        if (instance == null) {
            synchronized (WXDataHelper.class) {
                if (instance == null) {
                    instance = new WXDataHelper(context);
                }
            }
        }
        // the caller's Activity, for the handler of the next profile fetch
        instance.context = context;
        return instance;
    }

    /**
     * Stores the tokens and a new handler for the bound Activity, then sends the auth check tagged
     * 2; with a null access token or open id nothing is sent, though the fields are still
     * overwritten.
     */
    public void getWXData(final String openId, final String accessToken, String refreshToken, String scope) {
        this.scope = scope;
        this.openId = openId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        handler = new MyHandler(context);
        if (accessToken != null && openId != null) {
            String authCheckRequest = String.format(AppConfig.getWxApiBaseUrl() + "/sns/auth?access_token=%s&openid=%s", accessToken, openId);
            NetworkUtil.sendWxAPIX(handler, authCheckRequest, 2);
        }
    }

    public class MyHandler extends Handler {
        private final WeakReference<Activity> userInfoActivityWR;

        public MyHandler(Activity activity) {
            userInfoActivityWR = new WeakReference<Activity>(activity);
        }

        /**
         * Dispatches on msg.what: 2 is the auth check, 3 the token refresh and 4 the profile; each
         * reads the reply JSON from the result string in the message data, and other codes are
         * ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Bundle data = msg.getData();

            switch (what) {
                case 4:
                    // 获取用户信息
                    try {
                        JSONObject json = new JSONObject(data.getString("result"));
                        UserDetailsModel modelResult = GsonUtils.fromJson(data.getString("result"), UserDetailsModel.class);
                        // Encodes the nickname in the first charset detectCharset finds that round-trips
                        // it, then decodes those bytes in the same charset.
                        String charset = detectCharset(json.getString("nickname"));
                        modelResult.setNickname(new String(json.getString("nickname").getBytes(charset), charset));
                        // Stores the model with its re-encoded nickname; either caught exception
                        // is logged, and then nothing is saved.
                        modelResult.saveOrUpdate();
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 2:
                    // 验证授权信息
                    try {
                        JSONObject json = new JSONObject(data.getString("result"));
                        // A missing errcode throws JSONException, which is logged, so neither the
                        // profile nor a refresh is requested.
                        if (json.getInt("errcode") == 0) {
                            // 验证成功，使用token获取用户信息，ASYNC
                            String getUserInfoRequest = String.format(AppConfig.getWxApiBaseUrl() + "/sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
                            NetworkUtil.sendWxAPIX(handler, getUserInfoRequest, 4);
                        } else {
                            // 验证失败，使用reftoken刷新token，ASYNC
                            String refTokenRequest = String.format(AppConfig.getWxApiBaseUrl() + "/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", AppConfig.wxAppId, refreshToken);
                            NetworkUtil.sendWxAPIX(handler, refTokenRequest, 3);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }

                    break;
                case 3:
                    // 获取刷新后的token，成功后保存各个token到相应变量
                    try {
                        JSONObject json = new JSONObject(data.getString("result"));
                        // These assign the outer helper's fields, so the profile request below and
                        // any later use read the refreshed tokens.
                        openId = json.getString("openid");
                        accessToken = json.getString("access_token");
                        refreshToken = json.getString("refresh_token");
                        scope = json.getString("scope");
                        // 刷新成功，使用token获取用户信息，ASYNC
                        String getUserInfoRequest = String.format(AppConfig.getWxApiBaseUrl() + "/sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
                        NetworkUtil.sendWxAPIX(handler, getUserInfoRequest, 4);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
            }
        }
    }


    /**
     * Returns the first charset in the list whose encode-and-decode round trip gives back the same
     * string, skipping any that throw, or an empty string if none does. A plain ASCII nickname
     * such as abc already round-trips in GB2312, the first entry, so GB2312 is returned.
     */
    static String detectCharset(String text) {

        String[] enc = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};

        for (int i = 0; i < enc.length; i++) {

            try {

                if (text.equals(new String(text.getBytes(enc[i]), enc[i]))) {

                    return enc[i];

                }

            } catch (Exception ex) {

            }

        }

        return "";

    }

}

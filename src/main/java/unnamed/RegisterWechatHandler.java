/*
 * Runs a chain of sign-in steps for RegisterActivity on the handler's thread. Each message's what
 * selects a step, and its Bundle carries the raw JSON reply under "result". Step 2 checks a token
 * reply and either requests a token refresh or requests user info. Step 3 stores the refreshed
 * tokens and then requests user info, and step 4 saves the user and greets them by nickname.
 * Requests go out through NetworkUtil.sendWxAPIX with activity.authCallback, passing 3 or 4, the
 * same codes this switch handles. Token state lives in the activity's openId, accessToken,
 * refreshToken and scopeInfo fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.wxapi.NetworkUtil;

public class RegisterWechatHandler extends Handler {

    final RegisterActivity activity;
    private final WeakReference<RegisterActivity> weakActivity;

    public RegisterWechatHandler(RegisterActivity activity , RegisterActivity weakTarget) {
        this.activity = activity;
        this.weakActivity = new WeakReference<>(weakTarget);
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        Bundle data = message.getData();

        // A what value other than 2, 3 or 4 is ignored.
        switch (what) {
            case 2:
                try {
                    JSONObject checkReply = new JSONObject(data.getString("result"));
                    // Any non-zero errcode leads to a refresh with the stored refreshToken; a
                    // reply without errcode throws here and is only logged, so no request follows.
                    if (checkReply.getInt("errcode") != 0) {
                        NetworkUtil.sendWxAPIX(
                                activity.authCallback,
                                String.format(
                                        AppConfig.getWxApiBaseUrl() + "/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s"
                                        , AppConfig.wxAppId
                                        , activity.refreshToken
                                ),
                                3
                        );
                    } else {
                        NetworkUtil.sendWxAPIX(
                                activity.authCallback,
                                String.format(AppConfig.getWxApiBaseUrl() + "/sns/userinfo?access_token=%s&openid=%s"
                                        , activity.accessToken
                                        , activity.openId
                                )
                                , 4
                        );
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and ends the chain, and no further request is
                    // sent.
                    Log.e(RegisterActivity.LOG_TAG, e.getMessage());
                }
                break;

            case 3:
                //get refresh token
                try {
                    // All four keys must be present. A missing key throws before the user-info
                    // request, and fields already assigned above it keep their new values.
                    JSONObject refreshReply = new JSONObject(data.getString("result"));
                    activity.openId = refreshReply.getString("openid");
                    activity.accessToken = refreshReply.getString("access_token");
                    activity.refreshToken = refreshReply.getString("refresh_token");
                    activity.scopeInfo = refreshReply.getString("scope");

                    NetworkUtil.sendWxAPIX(
                            activity.authCallback,
                            String.format(AppConfig.getWxApiBaseUrl() + "/sns/userinfo?access_token=%s&openid=%s"
                                    , activity.accessToken
                                    , activity.openId
                            )
                            , 4

                    );
                } catch (JSONException e) {
                    Log.e(RegisterActivity.LOG_TAG, e.getMessage());
                }
                break;
            case 4:
                try {
                    // get user info
                    JSONObject userInfo = new JSONObject(data.getString("result"));
                    // The same JSON text is parsed twice, once as a JSONObject to read the
                    // nickname and once with Gson to build the full model.
                    UserDetailsModel model = GsonUtils.fromJson(data.getString("result"), UserDetailsModel.class);
                    // Nickname bytes are encoded and decoded with the detected charset; an
                    // unsupported charset name is caught below.
                    String charset = RegisterActivity.detectCharset(userInfo.getString("nickname"));
                    // If the charset lookup or re-encoding fails, neither the stored model nor the
                    // greeting is updated.
                    String nickname = new String(userInfo.getString("nickname").getBytes(charset), charset);

                    model.setNickname(nickname);
                    // saveOrUpdate runs after the re-decoded nickname has replaced the one Gson
                    // parsed, so the stored record holds the converted name.
                    model.saveOrUpdate();
                    activity.wechatNickname.setText("Hi！" + nickname);
                } catch (JSONException | UnsupportedEncodingException e) {
                    Log.e(RegisterActivity.LOG_TAG, e.getMessage());
                }
                break;
        }
    }
}

/*
 * Receives the result of a WeChat authorization and turns an accepted one into a login. onCreate
 * hands the launching intent to the shared WeChat API object, which calls back onReq or onResp. An
 * accepted SendAuth response's code goes into an access-token URL, which NetworkUtil fetches on a
 * background thread. MyHandler then parses the JSON answer on the main thread, passes it to
 * PlanGeneraHelper's loginedCheck and closes the activity.
 */
package xyz.dalvidex.android.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;

import xyz.dalvidex.android.base.BaseApplication;
import xyz.dalvidex.android.helper.PlanGeneraHelper;

/**
 * Started by WeChat with the answer to the SendAuth request of WeChatLoginActivity. An accepted
 * answer's code is exchanged for the access token, which goes on to the login check; any other
 * answer only closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat delivers its answer in the intent that launched this activity; handleIntent
        // decodes it and calls onReq or onResp on this object.
        BaseApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed: other response types and denied logins also arrive here, and
        // only an OK SendAuth response carries a usable code.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String accessTokenRequest = String.format(AppConfig.getWxApiBaseUrl() + "/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    AppConfig.wxAppId, AppConfig.wxAppSecret, ((SendAuth.Resp) resp).code);
            // 1 is the only message what that MyHandler accepts. The activity stays open until
            // that message comes, and a failed request never sends one.
            NetworkUtil.sendWxAPIX(new MyHandler(this), accessTokenRequest, 1);
        } else {
            // denied, cancelled or not an authorization answer
            finish();
        }
    }

    /**
     * Static and holding the activity only weakly, so a reply that comes after the activity is
     * gone does not keep it in memory; such a reply is dropped.
     */
    static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityWR;

        MyHandler(WXEntryActivity activity) {
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WXEntryActivity activity = activityWR.get();
            if (msg.what != 1 || activity == null) {
                return;
            }
            try {
                // openid, access_token, refresh_token, unionid and scope of the WeChat user
                PlanGeneraHelper.getInstance(activity).loginedCheck(new JSONObject(msg.getData().getString("result")));
            } catch (JSONException e) {
                // Malformed JSON is only logged; the activity still closes below, without a login
                // check.
                Log.e(TAG, e.getMessage());
            }
            activity.finish();
        }
    }
}

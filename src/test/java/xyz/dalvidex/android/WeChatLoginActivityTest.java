package xyz.dalvidex.android;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.WeChatLoginActivity;
import xyz.dalvidex.android.wxapi.NetworkUtil;
import xyz.dalvidex.android.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = WeChatLoginActivityTest.WeChat.class)
public class WeChatLoginActivityTest extends AppTest {

    /**
     * WeChat's server as wxapi.NetworkUtil reaches it: the JSON that the test sets for each sns/ API
     * (sent in UTF-8, as WeChat does), and the URLs asked; NetworkUtil itself hands the answer to the handler.
     */
    @Implements(NetworkUtil.class)
    public static class WeChat {
        static final Map<String, String> answers = new ConcurrentHashMap<>();
        static final List<String> asked = new CopyOnWriteArrayList<>();

        @Implementation
        protected static byte[] httpURLConnectionGet(String url) throws IOException {
            asked.add(url);
            for (Map.Entry<String, String> answer : answers.entrySet()) {
                if (url.startsWith("https://api.weixin.qq.com/sns/" + answer.getKey() + "?")) {
                    return answer.getValue().getBytes(StandardCharsets.UTF_8);
                }
            }
            throw new IOException("offline");
        }

        /** A WeChat user, 小米, whose token is valid. */
        static void user(String unionId) {
            asked.clear();
            answers.clear();
            answers.put("oauth2/access_token", "{\"access_token\":\"at-" + unionId + "\",\"expires_in\":7200,\"refresh_token\":\"rt-"
                    + unionId + "\",\"openid\":\"o-" + unionId + "\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"" + unionId + "\"}");
            answers.put("auth", "{\"errcode\":0,\"errmsg\":\"ok\"}");
            answers.put("userinfo", "{\"openid\":\"o-" + unionId + "\",\"nickname\":\"小米\",\"sex\":1,"
                    + "\"headimgurl\":\"\",\"unionid\":\"" + unionId + "\"}");
        }
    }

    @Test
    public void withoutWeChatToastsWithItSendsTheAuthRequest() throws Exception {
        WeChatLoginActivity login = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        login.findViewById(R.id.wechatLogin).performClick();
        idleFor(0);
        assertEquals(login.getString(R.string.not_app_weichat), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.wechatLogin).performClick();
        idleFor(0);
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact", request.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("none", request.getStringExtra("_wxapi_sendauth_req_state"));
        assertFalse(login.isFinishing());
        idleFor(1000);
        assertTrue(login.isFinishing());
    }

    /** WeChat's answer, as the SDK hands it to the entry screen; returns that screen. */
    private static WXEntryActivity answer(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "code-1";
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void answerOpensRegistrationForANewUserAndSettingsOnceRegistered() throws Exception {
        WeChat.user("union-1");
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        assertTrue(WeChat.asked.isEmpty());

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        Intent register = nextStarted(entry, RegisterActivity.class);
        assertTrue(WeChat.asked.get(0).contains("&secret=" + RuntimeEnvironment.getApplication().getString(R.string.wx_app_secret) + "&code=code-1&"));
        assertEquals("o-union-1", register.getStringExtra("openId"));
        assertEquals("at-union-1", register.getStringExtra("accessToken"));
        assertTrue(entry.isFinishing());
        // the WeChat profile is kept for the registration
        waitFor(() -> !LitePal.findAll(UserDetailsModel.class).isEmpty());
        assertEquals("小米", LitePal.findAll(UserDetailsModel.class).get(0).getNickname());
        assertEquals("union-1", LitePal.findAll(UserDetailsModel.class).get(0).getUnionid());

        // registration: the phone number, then the SMS code, binds the union id
        RegisterActivity registration = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        SnsCheckActivityTest.logIn(RegisterActivityTest.sendSms(registration, "13900000001"));
        String smsSession = SharedPrefs.getDefault().getString(UserModel.sessionToken);
        assertEquals(0, SharedPrefs.getDefault().getInt(UserModel.logined));

        Intent settings = nextStarted(answer(BaseResp.ErrCode.ERR_OK), SettingActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, settings.getFlags());
        assertEquals(1, SharedPrefs.getDefault().getInt(UserModel.logined));
        assertNotEquals(smsSession, SharedPrefs.getDefault().getString(UserModel.sessionToken));
    }
}

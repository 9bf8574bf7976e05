package xyz.dalvidex.android;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.WeChatLoginActivity;
import xyz.dalvidex.android.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeChatLoginActivityTest extends AppTest {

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

    /** WeChat's answer with the code of a WeChat account, as the SDK hands it to the entry screen; returns that screen. */
    static WXEntryActivity answer(int errCode, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theNicknameIsKeptAsWeChatSendsIt() throws Exception {
        ((List<Map<String, Object>>) backendData().get("wechatAccounts")).get(1).put("nickname", "許騰");
        answer(BaseResp.ErrCode.ERR_OK, "wx-code-mia");
        waitFor(() -> !LitePal.findAll(UserDetailsModel.class).isEmpty());
        assertEquals("許騰", LitePal.findAll(UserDetailsModel.class).get(0).getNickname());
    }

    @Test
    public void aCancelledAnswerOrAnUnknownCodeOnlyClosesTheEntryScreen() throws Exception {
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL, "wx-code-xiaomi").isFinishing());
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "no-such-code");
        waitFor(entry::isFinishing);
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void answerOpensRegistrationForANewUserAndSettingsOnceRegistered() throws Exception {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "wx-code-xiaomi");
        Intent register = nextStarted(entry, RegisterActivity.class);
        assertEquals("o-xiaomi", register.getStringExtra("openId"));
        assertTrue(entry.isFinishing());
        // the WeChat profile, fetched with the stand-in's token, is kept for the registration
        waitFor(() -> !LitePal.findAll(UserDetailsModel.class).isEmpty());
        assertEquals("小米", LitePal.findAll(UserDetailsModel.class).get(0).getNickname());
        assertEquals("u-xiaomi", LitePal.findAll(UserDetailsModel.class).get(0).getUnionid());

        // registration: the phone number, then the SMS code, binds the union id
        RegisterActivity registration = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        SnsCheckActivityTest.logIn(RegisterActivityTest.sendSms(registration, "13900000001"));
        String smsSession = SharedPrefs.getDefault().getString(UserModel.sessionToken);
        assertEquals(0, SharedPrefs.getDefault().getInt(UserModel.logined));

        Intent settings = nextStarted(answer(BaseResp.ErrCode.ERR_OK, "wx-code-xiaomi"), SettingActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, settings.getFlags());
        assertEquals(1, SharedPrefs.getDefault().getInt(UserModel.logined));
        assertNotEquals(smsSession, SharedPrefs.getDefault().getString(UserModel.sessionToken));
    }
}

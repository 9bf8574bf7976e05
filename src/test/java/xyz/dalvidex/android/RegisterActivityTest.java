package xyz.dalvidex.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.IntentExtras;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SnsCheckActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@Config(shadows = WeChatLoginActivityTest.WeChat.class)
public class RegisterActivityTest extends AppTest {

    /** The registration screen as WeChat's answer opens it, once it greets the WeChat user (WeChat.user set). */
    static RegisterActivity openFromWeChat(String unionId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("openId", "o-" + unionId).putExtra("accessToken", "at-" + unionId)
                .putExtra("refreshToken", "rt-" + unionId).putExtra("scope", "snsapi_userinfo");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        waitFor(() -> register.wechatNickname.getText().toString().equals("Hi！小米"));
        return register;
    }

    /** Types the number and sends it; returns the SMS check screen that opens. */
    static SnsCheckActivity sendSms(RegisterActivity register, String phone) throws InterruptedException {
        for (char c : phone.toCharArray()) {
            register.phoneNum.append(String.valueOf(c));
        }
        register.btnReg.performClick();
        Intent next = nextStarted(register, SnsCheckActivity.class);
        return Robolectric.buildActivity(SnsCheckActivity.class, next).setup().get();
    }

    @Test
    public void typedNumberIsFormattedAndSendingOpensTheSmsCheck() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String[] shown = {"1", "13", "138", "138 1", "138 12", "138 123", "138 1234", "138 1234 5", "138 1234 56",
                "138 1234 567", "138 1234 5678"};
        for (int i = 0; i < shown.length; i++) {
            register.phoneNum.append("13812345678".substring(i, i + 1));
            assertEquals(shown[i], register.phoneNum.getText().toString());
            assertEquals(i == 10, register.btnReg.isClickable());
        }
        register.btnReg.performClick();
        Intent smsCheck = nextStarted(register, SnsCheckActivity.class);
        assertEquals("13812345678", smsCheck.getStringExtra(IntentExtras.msgPhoneNumExtra));
        assertEquals(register.getString(R.string.regSuccess), ShadowToast.getTextOfLatestToast());
        assertNotNull(SnsCheckActivityTest.smsCode("13812345678"));
    }

    @Test
    public void deletingDropsTheSeparatorAndOnlyATypedNumberIsFormatted() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.phoneNum;
        phone.append("138 1234 5678");
        assertTrue(register.btnReg.isClickable());
        String[] left = {"138 1234 567", "138 1234 56", "138 1234 5", "138 1234", "138 123", "138 12", "138 1", "138", "13"};
        for (String text : left) {
            phone.getText().delete(phone.length() - 1, phone.length());
            assertEquals(text, phone.getText().toString());
            assertFalse(register.btnReg.isClickable());
        }
        ClipboardManager clipboard = (ClipboardManager) register.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("phone", "13812345678"));
        phone.selectAll();
        phone.onTextContextMenuItem(android.R.id.paste);
        assertEquals("13812345678", phone.getText().toString());
        assertFalse(register.btnReg.isClickable());
        clipboard.setPrimaryClip(ClipData.newPlainText("phone", "138 1234 5678"));
        phone.selectAll();
        phone.onTextContextMenuItem(android.R.id.paste);
        assertEquals("138 1234 5678", phone.getText().toString());
        assertTrue(register.btnReg.isClickable());
    }

    @Test
    public void anExpiredWeChatTokenIsRefreshedBeforeTheProfileIsFetched() throws Exception {
        WeChatLoginActivityTest.WeChat.user("union-2");
        WeChatLoginActivityTest.WeChat.answers.put("auth", "{\"errcode\":42001,\"errmsg\":\"access_token expired\"}");
        WeChatLoginActivityTest.WeChat.answers.put("oauth2/refresh_token", "{\"access_token\":\"at-new\",\"expires_in\":7200,"
                + "\"refresh_token\":\"rt-new\",\"openid\":\"o-union-2\",\"scope\":\"snsapi_userinfo\"}");
        RegisterActivity register = openFromWeChat("union-2");
        assertEquals("https://api.weixin.qq.com/sns/auth?access_token=at-union-2&openid=o-union-2", WeChatLoginActivityTest.WeChat.asked.get(0));
        assertTrue(WeChatLoginActivityTest.WeChat.asked.get(1).endsWith("&refresh_token=rt-union-2"));
        assertEquals("https://api.weixin.qq.com/sns/userinfo?access_token=at-new&openid=o-union-2", WeChatLoginActivityTest.WeChat.asked.get(2));
        assertEquals("rt-new", register.refreshToken);
        assertEquals("小米", LitePal.findAll(UserDetailsModel.class).get(0).getNickname());
    }
}

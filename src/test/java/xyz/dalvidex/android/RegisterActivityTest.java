/*
 * Tests the registration screen, reached either from a WeChat login answer or opened bare. The
 * first three helpers chain: fromWeChat gets the intent, greeted builds the screen and waits for
 * the greeting, and sendSms types a number, taps send and builds the SMS check screen it opens.
 * Other test classes reuse openFromWeChat and sendSms to reach later screens. The tests cover the
 * 3-4-4 grouping of a typed number, when the send button is clickable, paste handling and the
 * refresh of an invalid WeChat token.
 */
package xyz.dalvidex.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.IntentExtras;

import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SnsCheckActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTest {

    /** The registration intent that WeChat's answer with the code of a new user's account opens. */
    private static Intent fromWeChat(String code) throws InterruptedException {
        // Uses WeChat's success code with the given auth code, then takes the RegisterActivity
        // intent that the answer screen starts.
        return nextStarted(WeChatLoginActivityTest.answer(BaseResp.ErrCode.ERR_OK, code), RegisterActivity.class);
    }

    /** The registration screen that WeChat's answer with 小米's code opens, once it greets the user. */
    static RegisterActivity openFromWeChat() throws InterruptedException {
        return greeted(fromWeChat("wx-code-xiaomi"));
    }

    private static RegisterActivity greeted(Intent intent) throws InterruptedException {
        // The screen fetches the profile off the main thread, so the greeting text is the only
        // sign that the fetch finished; callers must not touch tokens before it appears.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        waitFor(() -> register.wechatNickname.getText().toString().equals("Hi！小米"));
        return register;
    }

    /** Types the number and sends it; returns the SMS check screen that opens. */
    static SnsCheckActivity sendSms(RegisterActivity register, String phone) throws InterruptedException {
        // Appends one character at a time so the formatting watcher runs after each keystroke, as
        // it does when a user types; one append of the whole number would be a single edit.
        for (char c : phone.toCharArray()) {
            register.phoneNum.append(String.valueOf(c));
        }
        register.btnReg.performClick();
        // Builds the next screen from the intent that the button actually started, so its extras
        // come from RegisterActivity.
        Intent next = nextStarted(register, SnsCheckActivity.class);
        return Robolectric.buildActivity(SnsCheckActivity.class, next).setup().get();
    }

    @Test
    public void typedNumberIsFormattedAndSendingOpensTheSmsCheck() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // After each digit a space goes in after the 3rd and 7th digits; for example, the 8th
        // digit '5' turns "138 1234" into "138 1234 5".
        String[] shown = {"1", "13", "138", "138 1", "138 12", "138 123", "138 1234", "138 1234 5", "138 1234 56",
                "138 1234 567", "138 1234 5678"};
        for (int i = 0; i < shown.length; i++) {
            register.phoneNum.append("13812345678".substring(i, i + 1));
            assertEquals(shown[i], register.phoneNum.getText().toString());
            // The button becomes clickable only at i == 10, when the eleventh digit completes the
            // number.
            assertEquals(i == 10, register.btnReg.isClickable());
        }
        register.btnReg.performClick();
        Intent smsCheck = nextStarted(register, SnsCheckActivity.class);
        // The number is passed on as digits only, with the display spaces removed.
        assertEquals("13812345678", smsCheck.getStringExtra(IntentExtras.msgPhoneNumExtra));
        assertEquals(register.getString(R.string.regSuccess), ShadowToast.getTextOfLatestToast());
        // A non-null code shows that the backend received the SMS request for this number.
        assertNotNull(SnsCheckActivityTest.smsCode("13812345678"));
    }

    @Test
    public void deletingDropsTheSeparatorAndOnlyATypedNumberIsFormatted() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.phoneNum;
        phone.append("138 1234 5678");
        assertTrue(register.btnReg.isClickable());
        // Each delete removes the last character, and a space left at the end goes too: deleting
        // '5' from "138 1234 5" gives "138 1234", not "138 1234 ".
        String[] left = {"138 1234 567", "138 1234 56", "138 1234 5", "138 1234", "138 123", "138 12", "138 1", "138", "13"};
        for (String text : left) {
            phone.getText().delete(phone.length() - 1, phone.length());
            assertEquals(text, phone.getText().toString());
            assertFalse(register.btnReg.isClickable());
        }
        ClipboardManager clipboard = (ClipboardManager) register.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("phone", "13812345678"));
        phone.selectAll();
        // Pasting over the whole selection replaces the text in one edit, so unformatted digits
        // stay unformatted and the button stays off.
        phone.onTextContextMenuItem(android.R.id.paste);
        assertEquals("13812345678", phone.getText().toString());
        assertFalse(register.btnReg.isClickable());
        clipboard.setPrimaryClip(ClipData.newPlainText("phone", "138 1234 5678"));
        phone.selectAll();
        phone.onTextContextMenuItem(android.R.id.paste);
        // A paste already in 3-4-4 form counts as a complete number.
        assertEquals("138 1234 5678", phone.getText().toString());
        assertTrue(register.btnReg.isClickable());
    }

    @Test
    public void anInvalidWeChatTokenIsRefreshedBeforeTheProfileIsFetched() throws Exception {
        Intent intent = fromWeChat("wx-code-xiaomi");
        // Copies the real WeChat intent and only swaps in a bad access token, so the refresh token
        // in the copy is still valid.
        RegisterActivity register = greeted(new Intent(intent).putExtra("accessToken", "not-a-token"));
        // The greeting still appears, and the screen ends up with a different access token and
        // keeps the intent's refresh token, which shows that a refresh ran before the profile
        // fetch.
        assertNotEquals("not-a-token", register.accessToken);
        assertEquals(intent.getStringExtra("refreshToken"), register.refreshToken);
    }
}

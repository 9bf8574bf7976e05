package xyz.dalvidex.android;

import android.content.Intent;

import backend.BackendStandIn;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.SnsCheckActivity;
import xyz.dalvidex.android.activity.UserBabyNameHintActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SnsCheckActivityTest extends AppTest {

    /** The code the stand-in sent to the phone (its log prints it too), or null. */
    @SuppressWarnings("unchecked")
    static String smsCode(String phone) throws Exception {
        Field codes = BackendStandIn.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        synchronized (backend) {
            Object[] sent = ((Map<String, Object[]>) codes.get(backend)).get(phone);
            return sent == null ? null : (String) sent[0];
        }
    }

    /** Types the code sent to the screen's number; returns the intent of the baby name screen that opens. */
    static Intent logIn(SnsCheckActivity smsCheck) throws Exception {
        smsCheck.verificationCodeEditText.setText(smsCode(smsCheck.getIntent().getStringExtra(IntentExtras.msgPhoneNumExtra)));
        return nextStarted(smsCheck, UserBabyNameHintActivity.class);
    }

    @Test
    public void countDownRunsAndTheCodeLogsIn() throws Exception {
        SnsCheckActivity smsCheck = RegisterActivityTest.sendSms(RegisterActivityTest.openFromWeChat(), "13900000003");
        assertEquals(smsCheck.getString(R.string.numHint, "13900000003"), smsCheck.<android.widget.TextView>findViewById(R.id.numHint).getText().toString());
        int seconds = Integer.parseInt(smsCheck.btnReg.getText().toString().replaceAll("\\D", ""));
        assertTrue(seconds >= 59);
        idleFor(1000);
        assertEquals(smsCheck.getString(R.string.sns_check_countdown, String.valueOf(seconds - 1)), smsCheck.btnReg.getText().toString());
        assertFalse(smsCheck.btnReg.isClickable());

        Intent babyName = logIn(smsCheck);
        assertEquals(1, babyName.getIntExtra(AppConfig.isSettingedKey, 0));
        assertTrue(SharedPrefs.getDefault().getBooleanOrDefault(UserModel.firstLogin, false));
        assertTrue(SharedPrefs.getDefault().getInt(UserModel.userId) > 0);
        assertTrue(SharedPrefs.getDefault().getInt(UserModel.kidId) > 0);
        assertFalse(SharedPrefs.getDefault().getString(UserModel.sessionToken).isEmpty());

        idleFor(59000);
        assertEquals(smsCheck.getString(R.string.sns_check_resend), smsCheck.btnReg.getText().toString());
        assertTrue(smsCheck.btnReg.isClickable());
    }
}

package xyz.dalvidex.android;

import android.content.Intent;

import backend.BackendStandIn;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.JsonResponseCallback;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.SnsCheckActivity;
import xyz.dalvidex.android.activity.UserBabyNameHintActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SnsCheckActivityTest extends AppTest {

    /** The code the stand-in sent to the phone (its log prints it too), or null. */
    @SuppressWarnings("unchecked")
    static String smsCode(String phone) throws Exception {
        Field codes = BackendStandIn.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        synchronized (backend) {
            Object[] sent = ((Map<String, Object[]>) codes.get(backend)).get(phone);
            // Element 0 of the stored array is the code; null means no code was sent to the
            // number.
            return sent == null ? null : (String) sent[0];
        }
    }

    /** Types the code sent to the screen's number; returns the intent of the baby name screen that opens. */
    static Intent logIn(SnsCheckActivity smsCheck) throws Exception {
        // Takes the number from the screen's own extras, so the code always matches the number the
        // screen was opened for.
        smsCheck.verificationCodeEditText.setText(smsCode(smsCheck.getIntent().getStringExtra(IntentExtras.msgPhoneNumExtra)));
        return nextStarted(smsCheck, UserBabyNameHintActivity.class);
    }

    @Test
    public void countDownRunsAndTheCodeLogsIn() throws Exception {
        // A copy-on-write list accepts records added from any thread while the test reads it.
        List<LogRecord> logged = new CopyOnWriteArrayList<>();
        Handler log = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("OkGo").addHandler(log);
        // Headers from before the login, compared below with later ones.
        Headers before = sent();
        SnsCheckActivity smsCheck = RegisterActivityTest.sendSms(RegisterActivityTest.openFromWeChat(), "13900000003");
        assertEquals(smsCheck.getString(R.string.numHint, "13900000003"), smsCheck.<android.widget.TextView>findViewById(R.id.numHint).getText().toString());
        // Strips everything but digits from the button text to get the seconds left.
        int seconds = Integer.parseInt(smsCheck.btnReg.getText().toString().replaceAll("\\D", ""));
        // The count starts at 60 or more and at most a second has passed, so at least 59 must
        // remain.
        assertTrue(seconds >= 59);
        idleFor(1000);
        // One second of idle main-looper time takes the count down by exactly one.
        assertEquals(smsCheck.getString(R.string.sns_check_countdown, String.valueOf(seconds - 1)), smsCheck.btnReg.getText().toString());
        assertFalse(smsCheck.btnReg.isClickable());

        Intent babyName = logIn(smsCheck);
        assertEquals(1, babyName.getIntExtra(AppConfig.isSettingedKey, 0));
        assertTrue(SharedPrefs.getDefault().getBooleanOrDefault(UserModel.firstLogin, false));
        assertTrue(SharedPrefs.getDefault().getInt(UserModel.userId) > 0);
        assertTrue(SharedPrefs.getDefault().getInt(UserModel.kidId) > 0);
        assertFalse(SharedPrefs.getDefault().getString(UserModel.sessionToken).isEmpty());
        // the requests after the login carry its session, each signed as it is sent, none logged
        Thread.sleep(1000); // a second later on the device's clock
        Headers after = sent();
        assertEquals(SharedPrefs.getDefault().getString(UserModel.sessionToken), after.getFirst("SessionToken"));
        // The Date headers differ after the one-second sleep, which shows that each request gets
        // its own timestamp when it is sent.
        assertNotEquals(before.getFirst("Date"), after.getFirst("Date"));
        Logger.getLogger("OkGo").removeHandler(log);
        assertTrue(logged.isEmpty());

        // Another 59 seconds brings the total to 60, enough to end a countdown that started at 60.
        idleFor(59000);
        assertEquals(smsCheck.getString(R.string.sns_check_resend), smsCheck.btnReg.getText().toString());
        assertTrue(smsCheck.btnReg.isClickable());
        // resend: a new countdown, and the screen stays for the new code
        smsCheck.btnReg.performClick();
        // Runs the tasks the click posted without moving the clock.
        idleFor(0);
        assertFalse(smsCheck.btnReg.isClickable());
        assertFalse(smsCheck.isFinishing());
        assertNull(shadowOf(smsCheck).getNextStartedActivity());
    }

    /** Sends a request as the app's screens do; returns the headers it reached the stand-in with. */
    private static Headers sent() throws Exception {
        Field field = BackendStandIn.class.getDeclaredField("server");
        field.setAccessible(true);
        HttpServer server = (HttpServer) field.get(backend);
        Headers[] seen = new Headers[1];
        // Registers a temporary path that records the request headers and answers 204 with no body
        // (length -1).
        server.createContext("/seen", exchange -> {
            seen[0] = exchange.getRequestHeaders();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        try {
            boolean[] answered = new boolean[1];
            ApiRequest.get(AppConfig.getBaseUrl() + "/seen").enqueue(new JsonResponseCallback() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    answered[0] = true;
                }
            });
            waitFor(() -> answered[0]);
        } finally {
            // HttpServer refuses a second context for the same path, so removing it here, even on
            // failure, lets sent() run again in the same test.
            server.removeContext("/seen");
        }
        return seen[0];
    }
}

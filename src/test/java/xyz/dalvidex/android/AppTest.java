/*
 * Shared base for Robolectric tests that run the app against BackendStandIn. Before each test it
 * resets static click and throttle state and makes sure one backend is running for the class.
 * After each test it drains the app's OkHttp calls. Subclasses then use waitFor, nextStarted and
 * idleFor to step the main looper while the app's client talks to the backend on its own threads.
 */
package xyz.dalvidex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendStandIn;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppConfig;
import unnamed.HttpManager;
import xyz.dalvidex.android.helper.OnClickBindHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in on loopback at the app's base-URL setting (one per
 * test class), the device's audio (media info for MediaPlayer), and waiting on the main looper
 * while the app's client talks to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test
        // that ends before that runnable runs would leave clicks off for the next one.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object passed is null.
        enabled.setBoolean(null, true);
        // A fresh process: the 2 s click guard and the night-check throttle do not outlive a test.
        setStatic(OnClickBindHelper.class, "lastClickTime", 0L);
        setStatic(MainActivity.class, "lastNightCheckTime", 0L);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Started only when none is running; the port comes from the app's base URL, so the app's
        // requests reach it unchanged.
        if (backend == null) {
            backend = BackendStandIn.start(URI.create(AppConfig.getBaseUrl()).getPort(),
                    RuntimeEnvironment.getApplication().getString(R.string.hmac_key));
        }
    }

    /**
     * Writes a private static field by reflection. getDeclaredField only finds fields declared on
     * owner itself, not inherited ones.
     */
    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Lets the app's requests still under way answer within this test, as they would in its
     * process, so that no answer reaches the main looper while the next test sets up.
     */
    @After
    public void settleRequests() throws Exception {
        // HttpManager's OkHttpClient is private, and its dispatcher counts the calls in flight.
        Field client = HttpManager.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(HttpManager.getInstance())).dispatcher();
        // At most 100 rounds of 10 ms; after about 1 s it returns without failing the test.
        for (int i = 0; i < 100; i++) {
            // The count is read before and after idling, because delivering one answer on the
            // looper can start another call. Only a zero count on both sides of an idle means
            // nothing is pending.
            boolean settled = dispatcher.runningCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (settled && dispatcher.runningCallsCount() == 0) {
                return;
            }
            Thread.sleep(10);
        }
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** The stand-in's data (tags, lessons, version, ...), as a test that plays a release changes it. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> backendData() throws Exception {
        // Returns the running backend's private data map itself, so changes a test makes to it
        // reach the server directly.
        Field data = BackendStandIn.class.getDeclaredField("data");
        data.setAccessible(true);
        return (Map<String, Object>) data.get(backend);
    }

    /**
     * Runs what is due on the main looper, without moving its clock, until the condition holds
     * (the app's client delivers there); fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms sleep give the 10 s limit. idle runs only tasks that are due now,
        // so a delayed step needs idleFor.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until something is posted for later on the main looper (a delayed step of the app). */
    protected static void waitForDelayedTask() throws InterruptedException {
        // getNextScheduledTaskTime is zero when nothing is scheduled, so any positive time means a
        // delayed task is waiting.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    }

    /** Advances the main looper's clock. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits for the activity to start another one and returns its intent, checking its target. */
    protected static Intent nextStarted(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it took, since each
        // getNextStartedActivity call removes that intent from the queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        // Class names are compared as strings, so the test can check the target before building
        // it.
        org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}

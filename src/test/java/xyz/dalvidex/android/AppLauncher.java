/*
 * Drives the app through its first screens under Robolectric and prints what each one shows. start
 * opens the backend on the port of the app's base URL, builds the launcher activity and grants any
 * permission it asks for. It then follows up to two started activities, running the main looper in
 * small clock steps so that delayed steps and network answers land. print walks each screen's view
 * tree depth first.
 */
package xyz.dalvidex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendStandIn;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppConfig;
import xyz.dalvidex.android.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a device would, with Robolectric as the device: the backend stand-in on
 * this machine, then BaseApplication and the launcher activity from the manifest. It plays only
 * the host's part (the permission dialog, the clock, starting the activity each screen asks for)
 * and prints each screen it reaches and what it shows. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Robolectric's MediaPlayer needs media info for every data source; each one gets a 1000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        URI base = URI.create(AppConfig.getBaseUrl());
        // The backend listens on the port from the app's base URL and is given the same hmac_key
        // string resource the app reads.
        BackendStandIn backend = BackendStandIn.start(base.getPort(),
                RuntimeEnvironment.getApplication().getString(R.string.hmac_key));
        try {
            // setup runs the activity through create, start and resume and makes it visible.
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(screen);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null) {
                // Requesting permissions records the dialog as a started activity; taking it off
                // the queue keeps waitForNextActivity from returning it as the next screen.
                shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
                System.out.println("The user grants " + Arrays.toString(request.requestedPermissions));
                // The result array must be as long as the permission list, with every entry set to
                // PERMISSION_GRANTED.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Granting on the application as well makes later permission checks agree with the
                // result delivered next.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // At most two screens after the first; the loop stops early when a screen starts
            // nothing within 10 s.
            for (int step = 0; step < 2; step++) {
                Intent next = waitForNextActivity(screen);
                if (next == null) {
                    System.out.println("No further screen was started.");
                    break;
                }
                // The intent names its target class, which is loaded and built with that same
                // intent so the screen sees its extras.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                // 3 s of looper time, in 60 steps, lets the new screen load its data before it is
                // printed.
                settle(3000);
                print(screen);
            }
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper, with the clock, until the screen starts another one or 10 s pass. */
    private static Intent waitForNextActivity(Activity screen) throws InterruptedException {
        // 200 rounds of 50 ms clock time make 10 s. The 25 ms real sleep in each round gives
        // background network threads time to answer before the looper runs again.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        // With millis at 3000 this runs 60 rounds of 50 ms.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id (NO_ID is -1) prints without a name.
        String id = view.getId() > 0 ? safeName(view) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(indent + id + " " + list.getAdapter().getCount() + " items");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + id + " " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        // A RecyclerView is not an AdapterView, so its laid-out rows are still walked after its
        // count.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String safeName(View view) {
        try {
            // An id made at runtime has no resource entry; the lookup throws, and the view prints
            // with no name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

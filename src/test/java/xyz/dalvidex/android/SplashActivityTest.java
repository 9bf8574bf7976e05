/*
 * Tests the splash screen's permission request, version check and delayed move to the home screen.
 * grant answers the permission request with a mixed result, after which a matching version goes
 * home two seconds later and another version shows an update dialog that holds navigation until it
 * is cancelled. Tests that change the backend's version put "1.0.0" back at the end.
 */
package xyz.dalvidex.android;

import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import xyz.dalvidex.android.activity.SplashActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    private SplashActivity startAndGrant() {
        return grant(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static SplashActivity grant(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request must ask for exactly the permissions the screen declares, in the same order.
        assertArrayEquals(splash.getPermissions(), request.requestedPermissions);
        // Consumes the permission dialog's intent so the next started activity checked is the home
        // screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        return splash;
    }

    @Test
    public void sameVersionGoesHomeAfterTwoSeconds() throws Exception {
        SplashActivity splash = startAndGrant();
        waitForDelayedTask();
        assertEquals(View.GONE, splash.dialog.getVisibility());
        // 1900 ms starts nothing, and another 100 ms reaching 2000 ms starts MainActivity.
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        nextStarted(splash, MainActivity.class);
    }

    @Test
    public void otherVersionShowsUpdateDialogWhoseCancelGoesOn() throws Exception {
        backendData().put("androidVersion", "1.1.0");
        SplashActivity splash = startAndGrant();
        waitFor(() -> splash.dialog.getVisibility() == View.VISIBLE);
        // While the dialog is visible, even 3000 ms of idle time starts nothing.
        idleFor(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.findViewById(R.id.backBtn).performClick();
        assertEquals(View.GONE, splash.dialog.getVisibility());
        idleFor(2000);
        // After cancel, the same two-second delay runs before going home.
        nextStarted(splash, MainActivity.class);
        backendData().put("androidVersion", "1.0.0");
    }

    @Test
    public void afterThePermissionPromptAndTheUpdateDialogHomeOpensOnce() throws Exception {
        backendData().put("androidVersion", "1.1.0");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and resuming stands in for the permission prompt covering the splash, the case
        // where home could be scheduled twice.
        controller.pause().resume(); // the permission prompt over the splash
        SplashActivity splash = grant(controller.get());
        waitFor(() -> splash.dialog.getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.backBtn).performClick();
        idleFor(2000);
        nextStarted(splash, MainActivity.class);
        idleFor(2000);
        // Another two seconds starts nothing more, so home opened only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        backendData().put("androidVersion", "1.0.0");
    }
}

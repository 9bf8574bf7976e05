/*
 * Checks what NightModeActivity does on creation and on leaving. It clears the stored parent-check
 * flag, records today's date as the checked day and starts its MediaPlayer. Its back button starts
 * MainActivity and finishes, and pausing the screen then moves the player to the END state.
 */
package xyz.dalvidex.android;

import android.media.MediaPlayer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.NightModeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NightModeActivityTest extends AppTest {

    @Test
    public void resetsTheParentCheckPlaysTheSoundAndBackGoesHome() throws Exception {
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeCheck, true);
        ActivityController<NightModeActivity> controller = Robolectric.buildActivity(NightModeActivity.class).setup();
        NightModeActivity night = controller.get();
        // The flag is read with a default of true, so false proves that creation wrote it.
        assertFalse(SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeCheck, true));
        // Today's date is formatted in the default zone as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), SharedPrefs.getDefault().getString(UserModel.checkedByToday));

        // The player is a private field, read by reflection so that its shadow's state can be
        // checked.
        Field field = NightModeActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(night);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        night.findViewById(R.id.backBtn).performClick();
        nextStarted(night, MainActivity.class);
        assertTrue(night.isFinishing());
        // Pausing must release the player.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}

/*
 * Drives the EQ guide from its first page to the chart screen. Four taps on the next button walk
 * the pager, then the start button shows a year, month and day picker in brithContent. The
 * confirmed date must be stored under AppConfig.birthdayKey before EQActivity is started after a
 * delay. The wheels helper finds the pickers that the date step sets.
 */
package xyz.dalvidex.android;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppConfig;
import unnamed.SharedPrefs;
import xyz.dalvidex.android.activity.EQActivity;
import xyz.dalvidex.android.activity.EQGuidePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class EQGuidePageActivityTest extends AppTest {

    /**
     * Collects every NumberPicker under view depth-first, in child order, so the pickers end up in
     * layout order. The test relies on that order being year, month, day.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void nextMovesThroughFourPagesAndAConfirmedBirthDateOpensTheChart() throws Exception {
        EQGuidePageActivity guide = Robolectric.buildActivity(EQGuidePageActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.vpGuideContent);
        View next = guide.findViewById(R.id.btnNextPage);
        // The pager has pages 0 to 3. Clicks 1 to 3 move one page each and hide the next button on
        // reaching page 3, and the fourth click must leave the pager on page 3.
        for (int page = 1; page <= 4; page++) {
            next.performClick();
            waitFor(() -> true);
            assertEquals(Math.min(page, 3), pages.getCurrentItem());
            assertEquals(page < 3 ? View.VISIBLE : View.GONE, next.getVisibility());
        }

        ViewGroup birthContent = guide.findViewById(R.id.brithContent);
        guide.findViewById(R.id.btnStartPlan).performClick();
        waitFor(() -> birthContent.getChildCount() == 1);
        List<NumberPicker> ymd = new ArrayList<>();
        wheels(birthContent, ymd);
        // Pickers 0, 1 and 2 are the year, month and day. The month is set to Calendar.JUNE (5),
        // so the wheel is expected to hold zero-based Calendar months, as the stored MONTH field
        // below is.
        ymd.get(0).setValue(2020);
        ymd.get(1).setValue(Calendar.JUNE);
        ymd.get(2).setValue(15);
        birthContent.findViewById(R.id.top_confirm_btn).performClick();

        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(SharedPrefs.getDefault().getLong(AppConfig.birthdayKey));
        assertEquals(2020, stored.get(Calendar.YEAR));
        assertEquals(Calendar.JUNE, stored.get(Calendar.MONTH));
        assertEquals(15, stored.get(Calendar.DAY_OF_MONTH));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.bgBlur).getVisibility());
        // Confirming removes the picker from brithContent and shows the blur behind it.
        assertEquals(0, birthContent.getChildCount());
        // The chart opens exactly 2000 ms after the confirm: nothing is started at 1999 ms, and
        // one more millisecond starts EQActivity.
        idleFor(1999);
        assertNull(org.robolectric.Shadows.shadowOf(guide).getNextStartedActivity());
        idleFor(1);
        nextStarted(guide, EQActivity.class);
    }
}

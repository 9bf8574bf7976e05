/*
 * Checks which day of a seven-day plan the plan details show, storing one quest per day and
 * opening the screen with starts at set times.
 */
package xyz.dalvidex.android;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static xyz.dalvidex.android.PlanDetailsActivityTest.daysAgo;
import static xyz.dalvidex.android.PlanDetailsActivityTest.openStartedAt;
import static xyz.dalvidex.android.PlanDetailsActivityTest.shown;
import static xyz.dalvidex.android.ReplayPageActivityTest.storeDay;

/** The plan details' day: calendar days since the plan start, the first day outside the plan. */
public class PlanDayIndexTest extends AppTest {

    @Test
    public void dayCountsCalendarDaysFromTheStartAndFallsBackToTheFirstDay() throws Exception {
        // Day N gets one quest whose title is dN.
        for (int day = 1; day <= 7; day++) {
            storeDay(day, "d" + day);
        }
        // A start at 23:59:59 yesterday is less than a day back but already counts as day 2, so
        // days count calendar dates, not 24-hour spans.
        Calendar lateYesterday = daysAgo(1);
        lateYesterday.set(Calendar.HOUR_OF_DAY, 23);
        lateYesterday.set(Calendar.MINUTE, 59);
        lateYesterday.set(Calendar.SECOND, 59);
        assertEquals(Collections.singletonList("d2"), shown(openStartedAt(lateYesterday)));
        assertEquals(Collections.singletonList("d7"), shown(openStartedAt(daysAgo(6))));
        // Nine days back is past day 7, and a start tomorrow comes before day 1; both show day 1.
        assertEquals(Collections.singletonList("d1"), shown(openStartedAt(daysAgo(9))));
        assertEquals(Collections.singletonList("d1"), shown(openStartedAt(daysAgo(-1))));
    }
}

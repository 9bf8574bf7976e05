package xyz.dalvidex.android;

import java.util.Arrays;

import org.junit.Test;

import xyz.dalvidex.android.activity.ReplayPageActivity;

import static org.junit.Assert.assertEquals;
import static xyz.dalvidex.android.ReplayPageActivityTest.listed;
import static xyz.dalvidex.android.ReplayPageActivityTest.open;
import static xyz.dalvidex.android.ReplayPageActivityTest.storeDay;

/** The replay page's order of the day's other quests: those after the current one, then the earlier ones. */
public class QuestOrderTest extends AppTest {

    @Test
    public void theCurrentQuestIsLeftOutAndTheRestWrapAroundIt() throws Exception {
        storeDay(3, "a", "b", "c");
        ReplayPageActivity first = open("a");
        waitFor(() -> listed(first).size() == 2);
        assertEquals(Arrays.asList("b", "c"), listed(first));

        ReplayPageActivity last = open("c");
        waitFor(() -> listed(last).size() == 2);
        assertEquals(Arrays.asList("a", "b"), listed(last));
    }
}

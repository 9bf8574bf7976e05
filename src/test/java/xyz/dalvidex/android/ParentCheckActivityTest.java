/*
 * Tests the parent check: the first word of one of six word groups is shown as a hint, and the
 * other three must be tapped in order among shuffled tabs. tap works out the round's group from
 * the first hint and taps its words by their place in it; hints reads the words shown so far. A
 * right order opens WeChat login, or settings once logged in, and a wrong order or reset starts
 * over.
 */
package xyz.dalvidex.android;

import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RandomPickAdapter;
import unnamed.SharedPrefs;
import unnamed.WordListAdapter;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.ParentCheckActivity;
import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.WeChatLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParentCheckActivityTest extends AppTest {

    private static List<String> hints(ParentCheckActivity check) {
        // Reads the words shown so far from the hint grid's WordListAdapter.
        return ((WordListAdapter) check.<GridView>findViewById(R.id.hintList).getAdapter()).getItems();
    }

    /** Taps the round's words, given by their place in the right order (1 to 3; 0 is shown already). */
    private static void tap(ParentCheckActivity check, int... places) {
        List<String> words = null;
        // Finds the group whose first word is the first hint. The group is looked up on each call,
        // so it follows a new round. If no group matches, words stays null and the lookup below
        // fails.
        for (int id : new int[]{R.array.tetrad_57, R.array.tetrad_58, R.array.tetrad_59, R.array.tetrad_60, R.array.tetrad_61, R.array.tetrad_62}) {
            if (check.getResources().getStringArray(id)[0].equals(hints(check).get(0))) {
                words = Arrays.asList(check.getResources().getStringArray(id));
            }
        }
        GridView tabs = check.findViewById(R.id.tabList);
        for (int place : places) {
            // The tab grid's order is the RandomPickAdapter's data order, so a word's index there
            // is both the child and the position to click.
            int position = ((RandomPickAdapter) tabs.getAdapter()).getData().indexOf(words.get(place));
            tabs.performItemClick(tabs.getChildAt(position), position, position);
        }
    }

    @Test
    public void wordsInOrderOpenWeChatLoginOrWhenLoggedInSettings() throws Exception {
        ParentCheckActivity check = Robolectric.buildActivity(ParentCheckActivity.class).setup().get();
        tap(check, 1, 2, 3);
        nextStarted(check, WeChatLoginActivity.class);
        assertTrue(check.isFinishing());

        // With logined set to 1, the same right order starts SettingActivity instead.
        SharedPrefs.getDefault().putInt(UserModel.logined, 1);
        ParentCheckActivity loggedIn = Robolectric.buildActivity(ParentCheckActivity.class).setup().get();
        tap(loggedIn, 1, 2, 3);
        nextStarted(loggedIn, SettingActivity.class);
    }

    @Test
    public void wrongOrderOrResetStartsANewRound() throws Exception {
        ParentCheckActivity check = Robolectric.buildActivity(ParentCheckActivity.class).setup().get();
        GridView tabs = check.findViewById(R.id.tabList);
        tap(check, 1);
        // One right tap adds its word to the hint, which then holds two words.
        assertEquals(2, hints(check).size());
        check.findViewById(R.id.reset).performClick();
        // Lets the reset's queued work run; the hint drops back to its first word.
        idleFor(0);
        assertEquals(1, hints(check).size());

        // Kept to show that a wrong order replaces the tab adapter with a new round's.
        ListAdapter round = tabs.getAdapter();
        // Place 3 before place 2 fails the round: a new adapter, one hint, nothing started and the
        // screen kept.
        tap(check, 1, 3, 2);
        assertNotSame(round, tabs.getAdapter());
        assertEquals(1, hints(check).size());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
        // the new round starts unfailed
        tap(check, 1, 2, 3);
        nextStarted(check, WeChatLoginActivity.class);
    }
}

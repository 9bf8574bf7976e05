/*
 * Walks a new user from the WeChat login through the baby name and birth screens and checks what
 * gets stored. Flows from RegisterActivityTest and SnsCheckActivityTest bring the user to the name
 * screen. Each later screen is built from the intent the previous one started. SharedPrefs is then
 * read to confirm the name, gender, birthday and logged-in flag.
 */
package xyz.dalvidex.android;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.BirthSelectActivity;
import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.UserBabyNameHintActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BabyNameAndBirthTest extends AppTest {

    /**
     * Collects NumberPickers depth first in layout order, and the test takes the first three as
     * year, month and day. A picker's own children are not searched.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void nameGenderAndDatePostTheKidAndOpenSettings() throws Exception {
        // Each helper returns the intent of the next screen, which is passed straight on to the
        // following step.
        Intent nameScreen = SnsCheckActivityTest.logIn(RegisterActivityTest.sendSms(RegisterActivityTest.openFromWeChat(), "13900000004"));
        UserBabyNameHintActivity name = Robolectric.buildActivity(UserBabyNameHintActivity.class, nameScreen).setup().get();
        EditText input = name.findViewById(R.id.inputBabyName);
        assertEquals(name.getString(R.string.baby), input.getText().toString());
        // The spaces around the name are trimmed before saving, since the stored name checked
        // below has none.
        input.setText(" 豆豆 ");
        name.findViewById(R.id.next).performClick();
        BirthSelectActivity birth = Robolectric.buildActivity(BirthSelectActivity.class, nextStarted(name, BirthSelectActivity.class)).setup().get();
        assertTrue(name.isFinishing());

        // Male is stored as the default before any gender button is pressed.
        assertEquals("MALE", SharedPrefs.getDefault().getString(UserModel.gender));
        birth.findViewById(R.id.gender_female).performClick();
        assertEquals("FEMALE", SharedPrefs.getDefault().getString(UserModel.gender));
        List<NumberPicker> date = wheels(birth.findViewById(R.id.timepicker), new ArrayList<>());
        // The year wheel starts three years before the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 3, date.get(0).getValue());
        date.get(0).setValue(2019);
        // Calendar.MAY is 4 because months count from zero; it is stored as 05 in the birthday.
        date.get(1).setValue(Calendar.MAY);
        date.get(2).setValue(1);
        birth.findViewById(R.id.button_confirm).performClick();

        nextStarted(birth, SettingActivity.class);
        assertTrue(birth.isFinishing());
        // Confirming the date marks the user as logged in with 1.
        assertEquals(1, SharedPrefs.getDefault().getInt(UserModel.logined));
        assertEquals("豆豆", SharedPrefs.getDefault().getString(UserModel.babyName));
        assertEquals("FEMALE", SharedPrefs.getDefault().getString(UserModel.gender));
        assertEquals("2019-05-01", SharedPrefs.getDefault().getString(UserModel.customBirthday));
    }
}

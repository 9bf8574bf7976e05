/*
 * Formats RegisterActivity's phoneNum field as groups of 3, 4 and 4 digits separated by spaces as
 * the user types. It makes btnReg clickable only at the full 13-character length, and it moves the
 * cursor to the end after each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.RegisterActivity;

public class RegisterPhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    public RegisterPhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence temp;
        int length = s.toString().length();
        // A count of 0 means characters were removed; deleting down to length 4 or 9 also drops
        // the trailing space, so "138 1" becomes "138 " and then "138".
        if (count == 0) {
            if (length == 4) {
                temp = s.subSequence(0, 3);
                activity.phoneNum.setText(temp);
            }
            if (length == 9) {
                temp = s.subSequence(0, 8);
                activity.phoneNum.setText(temp);
            }
        }

        // One character typed at length 4 or 9 gets a space inserted before it, so "1381" becomes
        // "138 1". setText calls this watcher again, but count then equals the whole new text, so
        // these branches do not repeat.
        if (count == 1) {
            if (length == 4) {
                CharSequence previous = s.subSequence(0, 3);
                CharSequence last = s.subSequence(3, length);
                activity.phoneNum.setText(previous + " " + last);
            }
            if (length == 9) {
                CharSequence previous = s.subSequence(0, 8);
                CharSequence last = s.subSequence(8, length);
                activity.phoneNum.setText(previous + " " + last);
            }
        }

        if (length == 13) {
            activity.btnReg.setBackgroundResource(R.drawable.btn_round_shape_orange);
            activity.btnReg.setClickable(true);
        } else {
            activity.btnReg.setClickable(false);
            activity.btnReg.setBackgroundResource(R.drawable.countdown_btn_bkg);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.phoneNum.setSelection(activity.phoneNum.getText().toString().length());
    }
}

// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): shows the caller's
// custom layout with year / month / day wheels (android.widget.NumberPicker) below it inside the given
// container, starting at the given date; returnData() hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private final PickerOptions options;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        // The root fills the container; a tap on it outside the content dismisses when cancelable.
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar date = options.date;
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            final String label = options.labels[i] == null ? "" : options.labels[i];
            // Months are 0-based in Calendar and shown 1-based.
            final int shown = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheel.setFormatter(value -> (value + shown) + label);
            wheel.setMinValue(FIELDS[i] == Calendar.YEAR ? 1900 : FIELDS[i] == Calendar.MONTH ? 0 : 1);
            wheel.setMaxValue(FIELDS[i] == Calendar.YEAR ? 2100 : FIELDS[i] == Calendar.MONTH ? 11 : 31);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below API 29 the wheels keep NumberPicker's default text colour and size, because
            // NumberPicker has setters for these only from API 29. The library's wheels use
            // textColorCenter and contentTextSize on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(options.textColorCenter);
                wheel.setTextSize(options.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i].setValue(date.get(FIELDS[i]));
        }
        updateDayRange();
    }

    /** The day wheel ends at the last day of the picked month. */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue(), 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Whether the back key dismisses the shown picker. */
    public void setKeyBackCancelable(boolean isCancelable) {
        rootView.setFocusable(isCancelable);
        rootView.setFocusableInTouchMode(isCancelable);
        rootView.setOnKeyListener(!isCancelable ? null : (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (!isShowing()) {
            // The picker appears here, and in dismiss disappears, at once. The library plays a
            // slide animation when it shows and dismisses the picker.
            options.decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    public void dismiss() {
        if (isShowing()) {
            options.decorView.removeView(rootView);
        }
    }

    /** Hands the picked date (hours and below as in the start date) and the picker's view to the listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar picked = (Calendar) options.date.clone();
            picked.set(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
            options.timeSelectListener.onTimeSelect(picked.getTime(), rootView);
        }
    }
}

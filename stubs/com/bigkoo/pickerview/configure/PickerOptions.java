// Stands in for Android-PickerView's PickerOptions (not served): the settings the builder collects for
// the picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Year, month, day, hours, minutes, seconds shown; this stand-in has wheels for the first three. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int textColorCenter = Color.BLACK;
    /** In sp. */
    public int contentTextSize = 18;
    public Calendar date = Calendar.getInstance();
    public ViewGroup decorView;
    public int outSideColor = 0x60000000;
    public boolean cancelable = true;
}

// Stands in for Android-PickerView's CustomListener (not served): hands over the inflated custom
// layout so that the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}

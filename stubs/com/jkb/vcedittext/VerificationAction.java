// Stands in for VercodeEditText's VerificationAction (com.jkb.vcedittext, not served): the code field's
// listener type.
package com.jkb.vcedittext;

public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /** Called on each change of the typed code, with TextWatcher.onTextChanged's arguments. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called once all figures are typed. */
        void onInputCompleted(CharSequence s);
    }
}

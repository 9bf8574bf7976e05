/*
 * Adapts the library's code-changed callback to an onTextChanged method. Implementers write only
 * onTextChanged and onInputCompleted; the default onVerCodeChanged forwards every change with the
 * same four arguments.
 */
package unnamed;

import com.jkb.vcedittext.VerificationAction;

/**
 * The SMS code field's listener as SnsCheckActivity implements it: each change of the code arrives
 * as onTextChanged, the completed code as onInputCompleted.
 */
public interface VerificationCodeChangedListener extends VerificationAction.OnVerificationCodeChangedListener {

    void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    default void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s, start, before, count);
    }
}

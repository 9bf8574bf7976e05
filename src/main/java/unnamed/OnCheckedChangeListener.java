package unnamed;

import xyz.dalvidex.android.view.SwitchButton;

/**
 * Interface definition for a callback to be invoked when the
 * checked state of a switch button changed.
 *
 */
public interface OnCheckedChangeListener {

    /**
     * Called when the checked state of a switch button has changed.
     *
     * @param button
     *            The switch button view whose state has changed.
     * @param isChecked
     *            The new checked state of button.
     */
    public void onCheckedChanged(SwitchButton button, boolean isChecked);
}

/*
 * Posted task that starts a pending drag on the switch button, but returns without doing anything
 * while an animation is running, so an ongoing animation is not cut into.
 */
package unnamed;

import xyz.dalvidex.android.view.SwitchButton;

public class SwitchToggleRunnable implements Runnable {
    final SwitchButton button;

    public SwitchToggleRunnable(SwitchButton button) {this.button = button;}

    public void run() {
        if (SwitchButton.isAnimating(button)) {
            return;
        }
        SwitchButton.startPendingDrag(button);
    }
}

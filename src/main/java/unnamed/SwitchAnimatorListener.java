/*
 * Finishes a SwitchButton animation when its animator ends by moving the button's animate state on
 * from the value that was running, then posting a redraw. States 5 and 4 return to 0 and notify
 * checked-change listeners, and 5 also flips the checked flag first. State 1 moves to 2 and pins
 * the thumb at alpha 0 and maximum offset. State 3 returns to 0 without notifying anyone.
 */
package unnamed;

import android.animation.Animator;

import xyz.dalvidex.android.view.SwitchButton;

public class SwitchAnimatorListener implements Animator.AnimatorListener {
    final SwitchButton button;

    public SwitchAnimatorListener(SwitchButton button) {
        this.button = button;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        switch (SwitchButton.getAnimateState(button)) {
            // The checked flag is flipped only after the animation finishes, so listeners notified
            // just below read the new value.
            case 5:
                SwitchButton.setCheckedState(button, !SwitchButton.isCheckedState(button));
                SwitchButton.setAnimateState(button, 0);
                button.postInvalidate();
                SwitchButton.notifyCheckedChanged(button);
                return;
            case 4:
                SwitchButton.setAnimateState(button, 0);
                button.postInvalidate();
                SwitchButton.notifyCheckedChanged(button);
                return;
            case 1:
                SwitchButton.setAnimateState(button, 2);
                // Final values are set directly instead of relying on the last update frame having
                // landed exactly on them.
                SwitchButton.getViewState(button).alpha = 0;
                SwitchButton.getViewState(button).offset = SwitchButton.getMaxOffset(button);
                button.postInvalidate();
                return;
            case 3:
                SwitchButton.setAnimateState(button, 0);
                button.postInvalidate();
                return;
            // Any other state, including 0 and 2, needs no finishing step.
            default:
                return;
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}

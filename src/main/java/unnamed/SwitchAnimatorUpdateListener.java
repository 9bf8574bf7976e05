/*
 * Drives a SwitchButton's view state on each animator frame. It reads the animated value as a
 * progress fraction, blends the button's before and after states by it, and posts a redraw. The
 * animate state chooses which fields move and how.
 */
package unnamed;

import android.animation.ValueAnimator;

import xyz.dalvidex.android.view.SwitchButton;

public class SwitchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwitchButton button;

    public SwitchAnimatorUpdateListener(SwitchButton button) {
        this.button = button;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because the unboxing cast fails on any other
        // type.
        float fraction = (float) animation.getAnimatedValue();
        switch (SwitchButton.getAnimateState(button)) {
            case 1:
            case 3:
            case 4:
                // Alpha and color go through the ARGB evaluator, while offset and position are
                // interpolated linearly. For example, fraction 0.25 taking offset from 0 to 8
                // gives 2.
                SwitchButton.getViewState(button).alpha = (Integer) SwitchButton.getArgbEvaluator(button).evaluate(fraction, SwitchButton.getBeforeState(button).alpha, SwitchButton.getAfterState(button).alpha);
                SwitchButton.getViewState(button).offset = SwitchButton.getBeforeState(button).offset + (SwitchButton.getAfterState(button).offset - SwitchButton.getBeforeState(button).offset) * fraction;
                // State 1 leaves the thumb position where it is; states 3 and 4 also slide it.
                if (SwitchButton.getAnimateState(button) != 1) {
                    SwitchButton.getViewState(button).position = SwitchButton.getBeforeState(button).position + (SwitchButton.getAfterState(button).position - SwitchButton.getBeforeState(button).position) * fraction;
                }
                SwitchButton.getViewState(button).color = (Integer) SwitchButton.getArgbEvaluator(button).evaluate(fraction, SwitchButton.getBeforeState(button).color, SwitchButton.getAfterState(button).color);
                button.postInvalidate();
                break;
            case 5:
                // The position moves linearly, and then the fraction is recomputed from where the
                // thumb sits between its minimum and maximum position. Color, offset and alpha
                // therefore track the thumb: with min 10, max 50 and position 20, the fraction is
                // 0.25 and the offset is a quarter of the maximum.
                SwitchButton.getViewState(button).position = SwitchButton.getBeforeState(button).position + (SwitchButton.getAfterState(button).position - SwitchButton.getBeforeState(button).position) * fraction;
                fraction = (SwitchButton.getViewState(button).position - SwitchButton.getMinPosition(button)) / (SwitchButton.getMaxPosition(button) - SwitchButton.getMinPosition(button));
                SwitchButton.getViewState(button).color = (Integer) SwitchButton.getArgbEvaluator(button).evaluate(fraction, SwitchButton.getUncheckedColor(button), SwitchButton.getCheckedColor(button));
                SwitchButton.getViewState(button).offset = SwitchButton.getMaxOffset(button) * fraction;
                SwitchButton.getViewState(button).alpha = (Integer) SwitchButton.getArgbEvaluator(button).evaluate(fraction, 0, SwitchButton.getMaxAlpha(button));
                button.postInvalidate();
                break;
            // Other states only trigger a redraw.
            default:
                button.postInvalidate();
                break;
        }
    }
}

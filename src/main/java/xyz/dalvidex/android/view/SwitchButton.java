/*
 * The thumb's drawn look lives in viewState, and every change runs through the one ValueAnimator
 * between beforeState and afterState. The animator's listeners and the delayed press runnable are
 * separate classes that reach the private fields through the static accessors at the end.
 * animateState ties them together: taps and setChecked start state 5, a held press starts state 1,
 * and a drag release starts state 3 or 4. Sizes come from onSizeChanged, so before the first
 * layout all positions are 0.
 */
package xyz.dalvidex.android.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.OnCheckedChangeListener;
import unnamed.SwitchAnimatorListener;
import unnamed.SwitchAnimatorUpdateListener;
import unnamed.SwitchToggleRunnable;
import unnamed.ThumbState;

/**
 * A switch drawn as a rounded track with a round thumb. A tap toggles it with an animation; a
 * press held past a short delay lets the thumb be dragged, and the release settles it on the
 * nearer side.
 * Animate states: 0 idle, 1 pending drag, 2 dragging, 3 reset (no change), 4 settle to an already
 * changed state, 5 switch (flips the checked state when it ends).
 */
public class SwitchButton extends View {
    private static final int CHECKED_COLOR = 0xFF51D367;
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;
    private static final int BACKGROUND_COLOR = 0xFFFFFFFF;
    private static final int MAX_ALPHA = 255;
    /**
     * Milliseconds, as postDelayed counts them, that a press must be held before it turns into a
     * pending drag.
     */
    private static final long PRESS_DELAY = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * What onDraw paints; touch moves and the animator listeners write into it.
     */
    private final ThumbState viewState = new ThumbState();
    /**
     * Start and end of the running animation; both are copied in before each animator start.
     */
    private final ThumbState beforeState = new ThumbState();
    private final ThumbState afterState = new ThumbState();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Posted on every DOWN and removed on UP and CANCEL, so only a press held past PRESS_DELAY
     * runs it.
     */
    private final Runnable toggleRunnable = new SwitchToggleRunnable(this);
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean checked;
    private int animateState;
    private float border;
    private float radius;
    private float minPosition;
    private float maxPosition;
    private float maxOffset;
    /**
     * Touch x and thumb position at DOWN; a drag places the thumb at downPosition plus the
     * finger's travel.
     */
    private float downX;
    private float downPosition;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(300);
        animator.addUpdateListener(new SwitchAnimatorUpdateListener(this));
        animator.addListener(new SwitchAnimatorListener(this));
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Animates to the new state once laid out; before that it is applied at once. Either way the
     * listener is told.
     */
    public void setChecked(boolean checked) {
        // Ending a running animation first lets a state 5 end flip checked before the comparison
        // below.
        if (animator.isStarted()) {
            animator.end();
        }
        // No change: only a redraw, and the listener is not told.
        if (checked == this.checked) {
            postInvalidate();
            return;
        }
        // Before layout, or during a drag or animation, the new state is applied at once and the
        // animation state goes back to idle.
        if (getWidth() == 0 || animateState != 0) {
            this.checked = checked;
            animateState = 0;
            applyState(viewState, checked);
            postInvalidate();
            notifyCheckedChanged(this);
            return;
        }
        toggle();
    }

    private void toggle() {
        // Ignored while anything else is running, so a tap during an animation or drag is dropped.
        if (animateState != 0) {
            return;
        }
        ThumbState.copy(beforeState, viewState);
        // checked is not changed here; state 5 flips it when the animation ends.
        applyState(afterState, !checked);
        animateState = 5;
        animator.start();
    }

    private void settle(boolean newChecked) {
        ThumbState.copy(beforeState, viewState);
        // Unlike toggle, checked is updated at once, so state 4 only animates the look. For
        // example, a release past halfway while unchecked gives checked true and state 4; a
        // release short of halfway gives state 3.
        if (newChecked != checked) {
            checked = newChecked;
            animateState = 4;
        } else {
            animateState = 3;
        }
        applyState(afterState, checked);
        animator.start();
    }

    private void applyState(ThumbState state, boolean on) {
        // Fully on means the thumb at the right end, the inner white gone and the mark opaque;
        // fully off is the mirror, with offset and alpha 0.
        state.position = on ? maxPosition : minPosition;
        state.color = on ? CHECKED_COLOR : UNCHECKED_COLOR;
        state.offset = on ? maxOffset : 0;
        state.alpha = on ? MAX_ALPHA : 0;
    }

    @Override
    public boolean performClick() {
        // The toggle comes before super, so click listeners run with any new animation already
        // started but checked not yet flipped.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 52 × 32 dp. resolveSize replaces it under an exact spec and caps it under
        // an at-most spec; at density 2 that is 104 × 64 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For 104 × 64: radius 32, border 4, the thumb travels from 32 to 72, and maxOffset is 28.
        radius = h / 2f;
        border = Math.max(1f, h / 16f);
        minPosition = radius;
        // A view no wider than it is tall gets maxPosition equal to minPosition, so the thumb
        // cannot travel.
        maxPosition = Math.max(radius, w - radius);
        maxOffset = radius - border;
        // Reapplied so the thumb sits at the correct end for the new size.
        applyState(viewState, checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        // Track in the current color; its white inside shrinks away as offset grows.
        paint.setColor(viewState.color);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At offset 0 the white leaves a border-wide ring of colour. At maxOffset the inset
        // reaches radius, nothing white is drawn and the track is solid.
        float inset = border + viewState.offset;
        if (inset < radius) {
            paint.setColor(BACKGROUND_COLOR);
            rect.set(inset, inset, w - inset, h - inset);
            canvas.drawRoundRect(rect, radius - inset, radius - inset, paint);
        }
        // "On" mark on the left of the track.
        paint.setColor(BACKGROUND_COLOR);
        // The alpha must follow setColor, which resets alpha to the colour's own.
        paint.setAlpha(viewState.alpha);
        rect.set(minPosition - border / 2, h * 0.35f, minPosition + border / 2, h * 0.65f);
        canvas.drawRect(rect, paint);
        // Thumb.
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawCircle(viewState.position, radius, radius - border, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border / 2);
        paint.setColor(UNCHECKED_COLOR);
        canvas.drawCircle(viewState.position, radius, radius - border, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch takes no touches, so they pass to the views below.
        if (!isEnabled()) {
            return false;
        }
        // Computed for every event but only used on release: true when the finger moved less than
        // the touch slop since DOWN.
        boolean tap = Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = viewState.position;
                // Clears a runnable still pending from an earlier press before posting the new
                // one.
                removeCallbacks(toggleRunnable);
                postDelayed(toggleRunnable, PRESS_DELAY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (animateState == 1 || animateState == 2) {
                    // Clamped to the track; for example, from 32 a finger moving 50 px right gives
                    // 72, not 82.
                    viewState.position = Math.max(minPosition, Math.min(maxPosition, downPosition + event.getX() - downX));
                    if (animateState == 2) {
                        // Halfway, 52 in the 32 to 72 example, gives the colour midway between the
                        // two.
                        viewState.color = (Integer) argbEvaluator.evaluate(positionFraction(), UNCHECKED_COLOR, CHECKED_COLOR);
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(toggleRunnable);
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                // Released before PRESS_DELAY, the runnable never ran, so this is a plain click; a
                // CANCEL in this state does nothing.
                if (animateState == 0 && up) {
                    performClick();
                    break;
                }
                if (animateState == 1) {
                    // Ending the pending drag moves the state on to 2.
                    animator.cancel();
                }
                if (animateState == 2) {
                    // CANCEL keeps the old state, a release without movement flips it, and a real
                    // drag picks the nearer side; exactly half counts as unchecked.
                    settle(!up ? checked : tap ? !checked : positionFraction() > 0.5f);
                }
                break;
            default:
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }

    private float positionFraction() {
        // Guarded for a track with no travel, where the division would be by zero.
        return maxPosition > minPosition ? (viewState.position - minPosition) / (maxPosition - minPosition) : 0f;
    }

    /**
     * These static accessors serve the animator listeners and the press runnable, which are
     * separate classes and cannot read the private fields.
     */
    public static int getAnimateState(SwitchButton button) {
        return button.animateState;
    }

    public static void setAnimateState(SwitchButton button, int state) {
        button.animateState = state;
    }

    public static boolean isCheckedState(SwitchButton button) {
        return button.checked;
    }

    public static void setCheckedState(SwitchButton button, boolean checked) {
        button.checked = checked;
    }

    /**
     * Reports the current checked value; nothing happens without a listener.
     */
    public static void notifyCheckedChanged(SwitchButton button) {
        if (button.onCheckedChangeListener != null) {
            button.onCheckedChangeListener.onCheckedChanged(button, button.checked);
        }
    }

    public static ThumbState getViewState(SwitchButton button) {
        return button.viewState;
    }

    public static ThumbState getBeforeState(SwitchButton button) {
        return button.beforeState;
    }

    public static ThumbState getAfterState(SwitchButton button) {
        return button.afterState;
    }

    public static ArgbEvaluator getArgbEvaluator(SwitchButton button) {
        return button.argbEvaluator;
    }

    public static float getMaxOffset(SwitchButton button) {
        return button.maxOffset;
    }

    public static float getMinPosition(SwitchButton button) {
        return button.minPosition;
    }

    public static float getMaxPosition(SwitchButton button) {
        return button.maxPosition;
    }

    public static int getUncheckedColor(SwitchButton button) {
        return UNCHECKED_COLOR;
    }

    public static int getCheckedColor(SwitchButton button) {
        return CHECKED_COLOR;
    }

    public static int getMaxAlpha(SwitchButton button) {
        return MAX_ALPHA;
    }

    public static boolean isAnimating(SwitchButton button) {
        return button.animateState != 0;
    }

    /**
     * Run by SwitchToggleRunnable when a press is held: hides the "on" mark and fills the track
     * so the thumb can be dragged.
     */
    public static void startPendingDrag(SwitchButton button) {
        // Before and after start equal, so only the alpha and offset set below animate, and the
        // thumb stays where it is.
        ThumbState.copy(button.beforeState, button.viewState);
        ThumbState.copy(button.afterState, button.viewState);
        button.afterState.alpha = 0;
        button.afterState.offset = button.maxOffset;
        button.animateState = 1;
        button.animator.start();
    }
}

/*
 * Makes the horizontal ViewPager page vertically by mirroring touch coordinates. Both touch
 * callbacks pass the event through swapXY before the pager sees it. The intercept path swaps it
 * back afterwards, because the same event object then goes on to the children.
 */
package xyz.dalvidex.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages up and down: touch events reach the horizontal pager with x and y
 * swapped, and DefaultTransformer shows the pages stacked vertically.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Changes the event in place and returns it. Each axis is rescaled to the other's extent, so
     * swapping twice restores the original point. With width 400 and height 800, a touch at (100,
     * 400) becomes (200, 200), and a second swap gives (100, 400) again.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, and dividing by it would give NaN or infinity, so the
        // event passes unchanged.
        if (width > 0 && height > 0) {
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Gives the children the event with its own coordinates back.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}

/*
 * Lets a grid sit at its full height inside a scrolling parent: onMeasure replaces the parent's
 * height limit with the largest AT_MOST size a MeasureSpec can carry.
 */
package xyz.dalvidex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures to the height of all its rows, so it shows every row inside a
 * scrolling parent instead of scrolling itself.
 */
public class TabGridView extends GridView {

    public TabGridView(Context context) {
        super(context);
    }

    public TabGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits;
        // MAX_VALUE >> 2 is the largest that fits, and AT_MOST lets GridView add up every row
        // instead of clipping to the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

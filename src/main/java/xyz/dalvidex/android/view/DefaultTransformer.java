/*
 * position is 0 for the current page and -1 for the page one to the left. At -1, a page 1000 px
 * tall moves 1000 px up, and its horizontal offset is undone so it sits over the current page.
 */
package xyz.dalvidex.android.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays the pages of a ViewPager out one below the other: the horizontal offset the pager gives
 * each page is cancelled and replaced by the same offset in page heights.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}

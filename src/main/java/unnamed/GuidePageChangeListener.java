/*
 * Shows the guide activity's btnNextPage on pages before index 3 and hides it on page 3; the two
 * scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import xyz.dalvidex.android.activity.EQGuidePageActivity;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final EQGuidePageActivity activity;

    public GuidePageChangeListener(EQGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions above 3 match neither branch, so the button keeps whatever visibility it had
        // before.
        if (position < 3) {
            activity.btnNextPage.setVisibility(View.VISIBLE);
        }
        if (position == 3) {
            activity.btnNextPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

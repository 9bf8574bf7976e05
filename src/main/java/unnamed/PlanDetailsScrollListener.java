/*
 * Fades PlanDetailsActivity's titleDateTv as the list scrolls; it reads the activity's
 * getScrollOffset and ignores the dx and dy passed in.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.View;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.PlanDetailsActivity;

public class PlanDetailsScrollListener extends OnScrollListener {
    final PlanDetailsActivity activity;

    public PlanDetailsScrollListener(PlanDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // At an offset of 0 or less, the title gets header_text_color and is made visible; offsets
        // above 200 match neither branch, so the colour set for the last handled offset remains.
        if (activity.getScrollOffset() <= 0) {
            activity.titleDateTv.setTextColor(activity.getResources().getColor(R.color.header_text_color));
            activity.titleDateTv.setVisibility(View.VISIBLE);
        } else if (activity.getScrollOffset() > 0 && activity.getScrollOffset() <= 200) {
            //这里设置不透明度
            float opacity = 255 - (activity.getScrollOffset() / 200f) * 255;
            // An offset of 100 gives 255 - 0.5 * 255 = 127.5, which is cast to alpha 127 on the
            // fixed RGB 234, 116, 3.
            activity.titleDateTv.setTextColor(Color.argb((int) opacity, 234, 116, 3));
        }
    }
}

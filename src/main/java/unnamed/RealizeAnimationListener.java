/*
 * Reveals RealizeActivity's llDetailsContent once the animation it listens to ends, then sets a
 * freshly loaded lesson_content_anim on that view and stores it in detailsAnimation; the start and
 * repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.RealizeActivity;

public class RealizeAnimationListener implements Animation.AnimationListener {
    final RealizeActivity activity;

    public RealizeAnimationListener(RealizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The content is made visible only here, so it appears after the first animation finishes
        // and before its own animation is attached.
        activity.llDetailsContent.setVisibility(View.VISIBLE);
        activity.detailsAnimation = AnimationUtils.loadAnimation(activity, R.anim.lesson_content_anim);
        activity.llDetailsContent.setAnimation(activity.detailsAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

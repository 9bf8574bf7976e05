/*
 * Binds seven views of EQGuidePageActivity and attaches click listeners to four of them: the back,
 * next, start-plan and root views. Each gets its own listener class, given this binding and the
 * activity. A view that is both a field and a click target is found once and cast, and it is also
 * kept in a matching field so unbind can detach its listener. unbind clears every injected field
 * on the activity, then removes each listener and drops the stored views. Every lookup is
 * required, so a layout lacking any of these ids fails while the activity is being bound.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.GuidePageBackClickListener;
import unnamed.GuidePageNextClickListener;
import unnamed.GuidePageStartPlanClickListener;
import unnamed.GuidePageOffBirthClickListener;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.VerticalViewPager;

public class EQGuidePageActivity_ViewBinding implements Unbinder {
    private EQGuidePageActivity target;
    private View preBackBtnView, nextPageView, startPlanView, offBirthView;

    @UiThread
    public EQGuidePageActivity_ViewBinding(final EQGuidePageActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.preBackBtn, "field 'preBackBtn' and method 'backBtn'");
        target.preBackBtn = Utils.castView(view, R.id.preBackBtn, "field 'preBackBtn'", ImageView.class);
        preBackBtnView = view;
        view.setOnClickListener(new GuidePageBackClickListener(this, target));
        target.vpGuideContent = Utils.findRequiredViewAsType(source, R.id.vpGuideContent, "field 'vpGuideContent'", VerticalViewPager.class);
        view = Utils.findRequiredView(source, R.id.btnNextPage, "field 'btnNextPage' and method 'nextPage'");
        target.btnNextPage = Utils.castView(view, R.id.btnNextPage, "field 'btnNextPage'", ImageView.class);
        nextPageView = view;
        view.setOnClickListener(new GuidePageNextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnStartPlan, "field 'btnStartPlan' and method 'startPlan'");
        target.btnStartPlan = Utils.castView(view, R.id.btnStartPlan, "field 'btnStartPlan'", LinearLayout.class);
        startPlanView = view;
        view.setOnClickListener(new GuidePageStartPlanClickListener(this, target));
        target.brithContent = Utils.findRequiredViewAsType(source, R.id.brithContent, "field 'brithContent'", FrameLayout.class);
        // The root layout's listener lets a tap on the background reach offBirth, which dismisses
        // the picker.
        view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'offBirth'");
        target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        offBirthView = view;
        view.setOnClickListener(new GuidePageOffBirthClickListener(this, target));
        target.bgBlur = Utils.findRequiredViewAsType(source, R.id.bgBlur, "field 'bgBlur'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EQGuidePageActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preBackBtn = null;
        target.vpGuideContent = null;
        target.btnNextPage = null;
        target.btnStartPlan = null;
        target.brithContent = null;
        target.rootView = null;
        target.bgBlur = null;

        // Each listener is removed before its stored view is dropped, in the same order the
        // listeners were attached.
        preBackBtnView.setOnClickListener(null);
        preBackBtnView = null;
        nextPageView.setOnClickListener(null);
        nextPageView = null;
        startPlanView.setOnClickListener(null);
        startPlanView = null;
        offBirthView.setOnClickListener(null);
        offBirthView = null;
    }
}

/*
 * Wires EQActivity's chart, four text views and two buttons from the inflated source view, and
 * clears them on unbind. back_btn is both an injected field and a click target. btnStartPlan is
 * looked up only to attach its listener, so the activity gets no field for it. Every lookup is
 * required, so a missing id fails during construction.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import unnamed.EqBackClickListener;
import unnamed.EqStartPlanClickListener;

import xyz.dalvidex.android.R;

public class EQActivity_ViewBinding implements Unbinder {
    private EQActivity target;
    private View backBtnView;
    private View startPlanView;

    @UiThread
    public EQActivity_ViewBinding(final EQActivity target, View source) {
        this.target = target;
        View view;
        // Found once and then cast, so the same view serves as the backBtn field and as the view
        // that holds the listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'backBtn'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new EqBackClickListener(this, target));
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
        target.chartOrg = Utils.findRequiredViewAsType(source, R.id.chart_org, "field 'chartOrg'", TextView.class);
        target.chartYel = Utils.findRequiredViewAsType(source, R.id.chart_yel, "field 'chartYel'", TextView.class);
        target.chartGre = Utils.findRequiredViewAsType(source, R.id.chart_gre, "field 'chartGre'", TextView.class);
        target.chartBlue = Utils.findRequiredViewAsType(source, R.id.chart_blue, "field 'chartBlue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnStartPlan, "method 'startPlan'");
        startPlanView = view;
        view.setOnClickListener(new EqStartPlanClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EQActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.chart = null;
        target.chartOrg = null;
        target.chartYel = null;
        target.chartGre = null;
        target.chartBlue = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // this binding.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        startPlanView.setOnClickListener(null);
        startPlanView = null;
    }
}

/*
 * Wires PlanDetailsActivity to its inflated views. The title text, quest list, celebration layout
 * and light image are looked up by id, type-checked and stored in the activity's fields. The back
 * view gets a click listener built from this binding and the activity. unbind clears target first,
 * so a second call throws, and then it nulls those fields and removes the listener.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.PlanDetailsBackClickListener;

import xyz.dalvidex.android.R;

public class PlanDetailsActivity_ViewBinding implements Unbinder {
  private PlanDetailsActivity target;

  private View backBtnView;

  @UiThread
  public PlanDetailsActivity_ViewBinding(final PlanDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.titleDateTv, "field 'titleDateTv'", TextView.class);
    target.planRv = Utils.findRequiredViewAsType(source, R.id.planRv, "field 'planRv'", RecyclerView.class);
    target.missionAllGreen = Utils.findRequiredViewAsType(source, R.id.missionAllGreen, "field 'missionAllGreen'", ConstraintLayout.class);
    target.light = Utils.findRequiredViewAsType(source, R.id.light, "field 'light'", ImageView.class);
    // The back view is needed only for its click method, so the binding keeps it itself in order
    // to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtn'");
    backBtnView = view;
    view.setOnClickListener(new PlanDetailsBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDateTv = null;
    target.planRv = null;
    target.missionAllGreen = null;
    target.light = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

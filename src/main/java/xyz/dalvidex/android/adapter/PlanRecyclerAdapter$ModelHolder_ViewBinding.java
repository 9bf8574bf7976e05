package xyz.dalvidex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.dalvidex.android.R;

/**
 * Finds the icon, background, type and title views of a plan row and stores them in
 * PlanRecyclerAdapter.ModelHolder. unbind nulls all four and clears the holder reference, throwing
 * IllegalStateException on a repeat call.
 */
public class PlanRecyclerAdapter$ModelHolder_ViewBinding implements Unbinder {
  private PlanRecyclerAdapter.ModelHolder holder;

  @UiThread
  public PlanRecyclerAdapter$ModelHolder_ViewBinding(PlanRecyclerAdapter.ModelHolder holder,
      View source) {
    this.holder = holder;

    // The adapter tints ivPlanIcon by completion state and runs its pulse animation on ivPlanBg.
    holder.ivPlanIcon = Utils.findRequiredViewAsType(source, R.id.ivPlanIcon, "field 'ivPlanIcon'", ImageView.class);
    holder.ivPlanBg = Utils.findRequiredViewAsType(source, R.id.ivPlanBg, "field 'ivPlanBg'", ImageView.class);
    holder.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tvPlanType, "field 'tvPlanType'", TextView.class);
    holder.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanRecyclerAdapter.ModelHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before its fields, so a second unbind fails at the null check.
    this.holder = null;

    holder.ivPlanIcon = null;
    holder.ivPlanBg = null;
    holder.tvPlanType = null;
    holder.tvPlanTitle = null;
  }
}

package xyz.dalvidex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

/**
 * Holder for one plan row. ButterKnife.bind in the constructor fills the icon, background, type
 * and title views.
 */
class PlanRecyclerAdapter$ModelHolder extends BaseRecyclerViewHolder {
  final PlanRecyclerAdapter adapter;

  @BindView(R.id.ivPlanIcon)
  ImageView ivPlanIcon;

  @BindView(R.id.ivPlanBg)
  ImageView ivPlanBg;

  @BindView(R.id.tvPlanType)
  TextView tvPlanType;

  @BindView(R.id.tvPlanTitle)
  TextView tvPlanTitle;

  PlanRecyclerAdapter$ModelHolder(PlanRecyclerAdapter adapter, View convertView) {
    super(convertView);
    this.adapter = adapter;
    ButterKnife.bind(this, convertView);
  }
}

package xyz.dalvidex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

/**
 * Holder for one history row. ButterKnife.bind in the constructor fills ivReplay and
 * tvLessonTitle.
 */
class HistoryRecyclerAdapter$ModelHolder extends BaseRecyclerViewHolder {
  final HistoryRecyclerAdapter adapter;

  @BindView(R.id.ivReplay)
  ImageView ivReplay;

  @BindView(R.id.tvLessonTitle)
  TextView tvLessonTitle;

  HistoryRecyclerAdapter$ModelHolder(HistoryRecyclerAdapter adapter, View convertView) {
    super(convertView);
    this.adapter = adapter;
    ButterKnife.bind(this, convertView);
  }
}

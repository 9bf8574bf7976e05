package xyz.dalvidex.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

/**
 * Holder for one emotion item row. ButterKnife.bind in the constructor fills the two text views.
 */
class EmotionListAdapter$ModelHolder extends BaseRecyclerViewHolder {
  final EmotionListAdapter adapter;

  @BindView(R.id.emotionTitle)
  TextView emotionTitle;

  @BindView(R.id.emotionDescription)
  TextView emotionDescription;

  EmotionListAdapter$ModelHolder(EmotionListAdapter adapter, View convertView) {
    super(convertView);
    this.adapter = adapter;
    // Binds here, so both views are set before the adapter writes data into them.
    ButterKnife.bind(this, convertView);
  }
}

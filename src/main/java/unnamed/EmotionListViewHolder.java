/*
 * Row holder for a recycler list; it keeps the EmotionListAdapter it belongs to next to the view
 * it passes to the base holder.
 */
package unnamed;

import android.view.View;

import xyz.dalvidex.android.adapter.EmotionListAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

public class EmotionListViewHolder extends BaseRecyclerViewHolder {
    final EmotionListAdapter adapter;

    public EmotionListViewHolder(EmotionListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}

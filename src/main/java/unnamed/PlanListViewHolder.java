/*
 * Row holder for a recycler list; it keeps the PlanRecyclerAdapter it belongs to next to the view
 * it passes to the base holder.
 */
package unnamed;

import android.view.View;

import xyz.dalvidex.android.adapter.PlanRecyclerAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

public class PlanListViewHolder extends BaseRecyclerViewHolder {
    final PlanRecyclerAdapter adapter;

    public PlanListViewHolder(PlanRecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}

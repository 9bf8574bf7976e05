/*
 * Gives the holders the common type that buildViewHolder returns; it adds nothing to
 * RecyclerView.ViewHolder.
 */
package xyz.dalvidex.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base of the row holders built by BaseRecyclerAdapter subclasses.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}

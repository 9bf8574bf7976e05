/*
 * RecyclerView adapter base. onCreateViewHolder always hands off to buildViewHolder, so subclasses
 * create their rows there and still write onBindViewHolder and getItemCount themselves. The click
 * listener is only stored; rows must read it when they are bound.
 */
package xyz.dalvidex.android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import unnamed.OnItemClickListener;

/**
 * Subclasses build their holders in buildViewHolder and read listener when binding rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public abstract BaseRecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

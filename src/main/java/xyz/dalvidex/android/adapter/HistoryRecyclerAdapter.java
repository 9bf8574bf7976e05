/*
 * Shows one row per VideoHistoryModel, with a single row type and no header, so position p maps
 * directly to list index p. Binding loads the entry's quest image, rounded, into the row's
 * ImageView through ImageLoader. A row tap is passed to the registered listener with that same
 * index.
 */
package xyz.dalvidex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.ImageLoader;

import xyz.dalvidex.android.Model.VideoHistoryModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

public class HistoryRecyclerAdapter extends BaseRecyclerAdapter {
    List<VideoHistoryModel> histories;

    public HistoryRecyclerAdapter(Context context, List<VideoHistoryModel> histories) {
        super(context);
        this.histories = histories;
    }

    @Override
    public BaseRecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not consulted.
        return new ModelHolder(View.inflate(context, R.layout.item_history, null));
    }

    @Override
    public int getItemCount() {
        // An empty history list produces no rows at all.
        return histories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because buildViewHolder creates only ModelHolder instances.
        final ModelHolder modelHolder = (ModelHolder) holder;

        // Checked at bind time; rows bound before a listener is registered get no click handler
        // until they are bound again.
        if (listener != null) {
            modelHolder.itemView.setOnClickListener(view -> {
                dispatchItemClick(modelHolder, position, view);
            });
        }

        // The image is the only content bound per row.
        ImageLoader.loadRoundedImage(context, histories.get(position).getQuestImageUrl(), modelHolder.ivReplay);


    }

    private void dispatchItemClick(ModelHolder holder, int position, View view) {
        // No offset is applied, unlike the header-based adapters, because row 0 here is already
        // history entry 0.
        listener.onItemClick(holder.itemView, position);
    }

    class ModelHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ivReplay)
        ImageView ivReplay;

        @BindView(R.id.tvLessonTitle)
        TextView tvLessonTitle;

        ModelHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}

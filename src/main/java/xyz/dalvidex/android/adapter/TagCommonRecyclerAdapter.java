/*
 * Shows a list of quest models in a RecyclerView, one row per model, each row an image and, when
 * enabled, a title. buildViewHolder inflates the row layout into a ModelHolder, whose views are
 * bound when it is built. onBindViewHolder then fills those views from the model at the row's
 * position and sends clicks to the base adapter's listener. The adapter holds the list by
 * reference, so getItemCount reports the list's size at the time of each call.
 */
package xyz.dalvidex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ImageLoader;

import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

public class TagCommonRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * When false, the title is never set, so rows keep the text their layout gives them.
     */
    boolean showTitle = false;
    List<DailyQuestsModel> questList;

    public TagCommonRecyclerAdapter(Context context, List<DailyQuestsModel> questList, boolean showTitle) {
        super(context);
        this.showTitle = showTitle;
        this.questList = questList;
    }

    @Override
    public BaseRecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ModelHolder(View.inflate(context, R.layout.model_row_item, null));
    }


    @Override
    public int getItemCount() {
        return questList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final  ModelHolder modelHolder = (ModelHolder) holder;
        // The listener is checked at bind time, so a listener set later reaches only rows bound
        // after it was set.
        if (listener != null) {
            modelHolder.itemView.setOnClickListener((View view) -> handleItemClick(modelHolder, position, view));
        }
        if (showTitle) {
            modelHolder.tvLessonTitle.setText(questList.get(position).getQuestName());
        }
        // The image is loaded on every bind, whether or not showTitle is set.
        ImageLoader.loadImage(context,
                questList.get(position).getQuestImageUrl(),
                modelHolder.ivReplay);
    }


    private void handleItemClick(ModelHolder holder, int position, View view) {
        listener.onItemClick(holder.itemView, position);
    }

    class ModelHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_lesson)
        TextView tvLessonTitle;
        @BindView(R.id.img_demo)
        ImageView ivReplay;

        ModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

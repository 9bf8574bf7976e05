/*
 * Supplies a RecyclerView with one fixed header row at position 0, followed by one row per emotion
 * item. Any position p above 0 maps to list index p-1, both for the texts shown and for the index
 * passed to the click listener. For example, 3 items give 4 rows, and tapping row 2 reports index
 * 1.
 */
package xyz.dalvidex.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.EmotionListViewHolder;

import xyz.dalvidex.android.Model.EmotionItemsModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

public class EmotionListAdapter extends BaseRecyclerAdapter {
    /**
     * The adapter keeps the caller's list reference, so edits to that list change what later binds
     * read.
     */
    List<EmotionItemsModel.DataBean.EmotionItemsBean.VideoItemsBeanX> emotionItems;
    boolean enabled = true;
    int position = 0;

    public EmotionListAdapter(Context context, List<EmotionItemsModel.DataBean.EmotionItemsBean.VideoItemsBeanX> emotionItems) {
        super(context);
        this.emotionItems = emotionItems;
    }

    @Override
    public BaseRecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header and type 1 is an item row; getItemViewType returns only these two.
        // Both are inflated without a parent.
        if(viewType == 0){

            return new EmotionListViewHolder(this, View.inflate(context, R.layout.list_emotion_list_title, null));
        }
        if(viewType == 1) {
        return new ModelHolder(View.inflate(context, R.layout.list_emotion_list_item, null));
        }
        return null;

    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return emotionItems.size() + 1;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The header row has nothing to bind.
        if (holder instanceof EmotionListViewHolder && getItemViewType(position) == 0) {

        }else if (holder instanceof ModelHolder) {

            // This check keeps position-1 from ever being -1.
            if (position > 0) {
            final ModelHolder modelHolder = (ModelHolder) holder;

            // The listener is read at bind time; one registered later reaches only rows bound
            // after that.
            if (listener != null) {
                holder.itemView.setOnClickListener(view -> {
                    dispatchItemClick(holder, position, view);
                });
            }

            modelHolder.emotionTitle.setText(emotionItems.get(position - 1).getTitle());
            modelHolder.emotionDescription.setText(emotionItems.get(position - 1).getDescription());
            // The holder is marked not recyclable, so RecyclerView builds new item holders instead
            // of reusing ones already bound.
            modelHolder.setIsRecyclable(false);
        }
        }
    }
    private void dispatchItemClick(@NonNull RecyclerView.ViewHolder holder, int position, View view) {
        // Subtracts the header row, so adapter position 1 is reported as item 0.
        listener.onItemClick(holder.itemView, position-1);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else{
            return 1;
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated ModelHolder binding when the
     * holder is built.
     */
    class ModelHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.emotionTitle)
        TextView emotionTitle;

        @BindView(R.id.emotionDescription)
        TextView emotionDescription;

        ModelHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}

package xyz.dalvidex.android.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PlanListViewHolder;

import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.BaseRecyclerAdapter;
import xyz.dalvidex.android.view.BaseRecyclerViewHolder;

/**
 * Lays out daily quests between a header row at position 0 and a footer row at position
 * plans.size()+1, so n quests give n+2 rows and quest row p shows plans[p-1]. A quest's icon is
 * drawn in full color when getVideoIsCompelete() returns 1 and in grayscale otherwise. The first
 * not-completed quest bound while shouldAnimate is true gets a visible, pulsing background.
 * shouldAnimate is then set false and is not set back anywhere in this class, so that pulse is
 * started at most once per adapter; rows with other indices hide the background.
 */
public class PlanRecyclerAdapter extends BaseRecyclerAdapter {
    private List<DailyQuestsModel> plans;
    /**
     * Holds the animation most recently started on a row background.
     */
    Animation animation;
    /**
     * Stores the list index (position-1) of the row that started the pulse, so that row is not
     * hidden when it is bound again.
     */
    int animPosition = 1;
    /**
     * A one-shot switch: it becomes false when the pulse starts.
     */
    boolean shouldAnimate = true;
    int unusedCounter = 0;
    public PlanRecyclerAdapter(Context context, List<DailyQuestsModel> plans) {
        super(context);
        this.plans = plans;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 plans, position 0 is type 0 (header), positions 1 to 3 are type 1, and position 4
        // is type 2 (footer).
        if(position == 0){
            return 0;
        } else if(position == plans.size() + 1){
            return 2;
        }else{
            return 1;
        }

    }

    @Override
    public BaseRecyclerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // The header and the footer inflate the same layout and differ only in their view type.
        if (viewType == 0) {

            return new PlanListViewHolder(this, View.inflate(context, R.layout.list_daily_plan_end, null));
        }
        if (viewType == 2) {
            return new PlanListViewHolder(this, View.inflate(context, R.layout.list_daily_plan_end, null));
        }
        if (viewType == 1) {
            return new ModelHolder(View.inflate(context, R.layout.item_plan, null));
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header and one for the footer.
        return plans.size() + 2;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The header and footer rows have nothing to bind.
        if (holder instanceof PlanListViewHolder && getItemViewType(position) == 0) {

        } else if (holder instanceof PlanListViewHolder && getItemViewType(position) == 2) {

        } else if (holder instanceof ModelHolder && position > 0 && position < plans.size() + 1) {

            {
                // The enclosing bounds check keeps position-1 within 0 to plans.size()-1.
                final ModelHolder modelHolder = (ModelHolder) holder;

                if (listener != null) {
                    // The listener receives position-1, which is the quest's index in plans.
                    holder.itemView.setOnClickListener(view -> {
                        dispatchItemClick(holder, position, view);
                    });
                }


                modelHolder.tvPlanType.setText(plans.get(position - 1).getQuestCategory());
                modelHolder.tvPlanTitle.setText(plans.get(position - 1).getQuestName());
                // A saturation of 1 leaves the colors unchanged, and 0 turns the icon gray. A
                // filter is set in both branches, so a reused holder never keeps the previous
                // row's tint.
                if (plans.get(position - 1).getVideoIsCompelete() == 1) {
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(1);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                    modelHolder.ivPlanIcon.setColorFilter(colorMatrixColorFilter);
                } else {
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                    modelHolder.ivPlanIcon.setColorFilter(colorMatrixColorFilter);
                }

                // Example with completion values [1,0,0]: on the first bind, index 1 starts the
                // pulse, animPosition becomes 1 and shouldAnimate becomes false, and then index 2
                // hides its background. A row whose index equals animPosition matches neither
                // branch and keeps its current state.
                if (plans.get(position - 1).getVideoIsCompelete() == 0 && shouldAnimate) {
                    modelHolder.ivPlanBg.setVisibility(View.VISIBLE);
                    animPosition = position - 1;
                    // The animation resource is loaded here, but because of the flag this branch
                    // runs at most once.
                    animation = AnimationUtils.loadAnimation(context, R.anim.alpha_anim);
                    modelHolder.ivPlanBg.startAnimation(animation);
                    shouldAnimate = false;
                } else if (position - 1 != animPosition) {
                    // A recycled holder that had the pulsing background loses it on another row.
                    modelHolder.ivPlanBg.clearAnimation();
                    modelHolder.ivPlanBg.setVisibility(View.INVISIBLE);
                }


                // The color filter set above stays on the ImageView, so it also applies to the
                // image loaded here.
                ImageLoader.loadCroppedImage(context, plans.get(position - 1).getQuestImageUrl(), modelHolder.ivPlanIcon);
            }
        }
    }
    private void dispatchItemClick(@NonNull RecyclerView.ViewHolder holder, int position, View view) {
        // Subtracts the header row, so adapter position 1 is reported as quest index 0.
        listener.onItemClick(holder.itemView, position-1);
    }

    class ModelHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ivPlanIcon)
        ImageView ivPlanIcon;

        @BindView(R.id.ivPlanBg)
        ImageView ivPlanBg;

        @BindView(R.id.tvPlanType)
        TextView tvPlanType;

        @BindView(R.id.tvPlanTitle)
        TextView tvPlanTitle;

        /**
         * ButterKnife.bind fills the four fields through the generated ModelHolder binding.
         */
        ModelHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}

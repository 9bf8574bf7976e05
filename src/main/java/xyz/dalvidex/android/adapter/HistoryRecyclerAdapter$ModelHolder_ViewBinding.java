package xyz.dalvidex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.dalvidex.android.R;

/**
 * Finds the replay ImageView and the lesson-title TextView in a history row and stores them in
 * HistoryRecyclerAdapter.ModelHolder. unbind nulls both and clears the holder reference, throwing
 * IllegalStateException if it is called a second time.
 */
public class HistoryRecyclerAdapter$ModelHolder_ViewBinding implements Unbinder {
  private HistoryRecyclerAdapter.ModelHolder holder;

  @UiThread
  public HistoryRecyclerAdapter$ModelHolder_ViewBinding(HistoryRecyclerAdapter.ModelHolder holder,
      View source) {
    this.holder = holder;

    // A missing id makes the lookup fail with this description string.
    holder.ivReplay = Utils.findRequiredViewAsType(source, R.id.ivReplay, "field 'ivReplay'", ImageView.class);
    holder.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tvLessonTitle, "field 'tvLessonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecyclerAdapter.ModelHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder first makes a repeated unbind stop at the null check.
    this.holder = null;

    holder.ivReplay = null;
    holder.tvLessonTitle = null;
  }
}

package xyz.dalvidex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.dalvidex.android.R;

/**
 * Fills EmotionListAdapter.ModelHolder's title and description TextViews from the row view it is
 * given. No click listener is set here, because the adapter attaches row clicks itself. unbind
 * nulls both fields and drops the holder reference; a second call throws IllegalStateException.
 */
public class EmotionListAdapter$ModelHolder_ViewBinding implements Unbinder {
  private EmotionListAdapter.ModelHolder holder;

  @UiThread
  public EmotionListAdapter$ModelHolder_ViewBinding(EmotionListAdapter.ModelHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup fails with its description string if the id is missing from the row layout.
    holder.emotionTitle = Utils.findRequiredViewAsType(source, R.id.emotionTitle, "field 'emotionTitle'", TextView.class);
    holder.emotionDescription = Utils.findRequiredViewAsType(source, R.id.emotionDescription, "field 'emotionDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionListAdapter.ModelHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before its fields, so repeating unbind hits the null check instead of
    // running again.
    this.holder = null;

    holder.emotionTitle = null;
    holder.emotionDescription = null;
  }
}

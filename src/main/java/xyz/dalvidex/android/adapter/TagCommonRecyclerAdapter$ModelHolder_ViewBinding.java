/*
 * Looks up the row's image and text views in an inflated view and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor does every lookup at
 * once, and each binding can be unbound only once.
 */
package xyz.dalvidex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.dalvidex.android.R;

public class TagCommonRecyclerAdapter$ModelHolder_ViewBinding implements Unbinder {
  private TagCommonRecyclerAdapter.ModelHolder target;

  @UiThread
  public TagCommonRecyclerAdapter$ModelHolder_ViewBinding(TagCommonRecyclerAdapter.ModelHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view has no img_demo view, or if that view is
    // not an ImageView.
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.img_demo, "field 'ivReplay'", ImageView.class);
    target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLessonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagCommonRecyclerAdapter.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of clearing the
    // views again.
    this.target = null;

    target.ivReplay = null;
    target.tvLessonTitle = null;
  }
}

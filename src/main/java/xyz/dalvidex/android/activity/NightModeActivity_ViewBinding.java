/*
 * Connects NightModeActivity to its inflated views. The constructor looks up the required backBtn
 * view, casts it into the activity's field and sets a click listener built from this binding and
 * the activity. unbind undoes both and clears target first, so a second unbind throws
 * IllegalStateException.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.NightModeBackClickListener;

import xyz.dalvidex.android.R;

public class NightModeActivity_ViewBinding implements Unbinder {
  private NightModeActivity target;

  private View backBtnView;

  @UiThread
  public NightModeActivity_ViewBinding(final NightModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backView'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new NightModeBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NightModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

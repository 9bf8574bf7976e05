/*
 * Wires ParentCheckActivity to its inflated views. The two grids, the reset button, the contents
 * layout and the verification layout are looked up by id, type-checked and assigned to the
 * activity's fields. The reset and back views get click listeners built from this binding and the
 * activity. unbind nulls target first, so a second call throws, and then it clears every field and
 * both listeners.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.ParentCheckResetClickListener;
import unnamed.ParentCheckBackClickListener;

import xyz.dalvidex.android.R;

public class ParentCheckActivity_ViewBinding implements Unbinder {
  private ParentCheckActivity target;

  private View resetView;

  private View backBtnView;

  @UiThread
  public ParentCheckActivity_ViewBinding(final ParentCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from source or its view is not of the
    // given class.
    target.hintList = Utils.findRequiredViewAsType(source, R.id.hintList, "field 'hintList'", GridView.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'resetList'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new ParentCheckResetClickListener(this, target));
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", LinearLayout.class);
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verificationView, "field 'verificationView'", ConstraintLayout.class);
    // Only a click method is bound to this id, so the view is kept in this binding for unbind and
    // is not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtn'");
    backBtnView = view;
    view.setOnClickListener(new ParentCheckBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintList = null;
    target.tabList = null;
    target.reset = null;
    target.contents = null;
    target.verificationView = null;

    resetView.setOnClickListener(null);
    resetView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

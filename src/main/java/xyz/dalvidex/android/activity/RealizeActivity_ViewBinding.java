/*
 * Connects RealizeActivity's annotated fields to views in the given layout and wires click
 * listeners onto the six clickable views, each listener built from this binding and the activity.
 * The constructor runs once with the activity and its root view; unbind then clears every field
 * and listener, and a second unbind throws. The six clickable views are also kept in this object
 * so their listeners can still be detached after the activity's fields have been set to null.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.RealizeMotionClickListener;
import unnamed.RealizeAngryClickListener;
import unnamed.RealizeSadClickListener;
import unnamed.RealizeNervousClickListener;
import unnamed.RealizeScaryClickListener;
import unnamed.RealizeBackgroundClickListener;

import xyz.dalvidex.android.R;

public class RealizeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private RealizeActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View viewBack;
  private View viewAngry;
  private View viewSad;
  private View viewNervous;
  private View viewScary;
  private View viewBackground;

  @UiThread
  public RealizeActivity_ViewBinding(RealizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back_to_login, "field 'btnBack' and method 'motionClick'");
    target.btnBack = Utils.castView(view, R.id.back_to_login, "field 'btnBack'", ImageView.class);
    viewBack = view;

    // Each clickable view gets a distinct listener class, all built from this binding and the
    // activity.
    view.setOnClickListener(new RealizeMotionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_angry, "field 'btnAngry' and method 'motionClick'");
    target.btnAngry = Utils.castView(view, R.id.btn_angry, "field 'btnAngry'", ImageView.class);
    viewAngry = view;
    view.setOnClickListener(new RealizeAngryClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_sad, "field 'btnSad' and method 'motionClick'");
    target.btnSad = Utils.castView(view, R.id.btn_sad, "field 'btnSad'", ImageView.class);
    viewSad = view;
    view.setOnClickListener(new RealizeSadClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_nervous, "field 'btnNervous' and method 'motionClick'");
    target.btnNervous = Utils.castView(view, R.id.btn_nervous, "field 'btnNervous'", ImageView.class);
    viewNervous = view;
    view.setOnClickListener(new RealizeNervousClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_scary, "field 'btnScary' and method 'motionClick'");
    target.btnScary = Utils.castView(view, R.id.btn_scary, "field 'btnScary'", ImageView.class);
    viewScary = view;
    view.setOnClickListener(new RealizeScaryClickListener(this,target));

    // Title and content are looked up and cast in one step and get no click handling.
    target.realizeTitle = Utils.findRequiredViewAsType(source, R.id.realize_title, "field 'realizeTitle'", TextView.class);
    target.realizeContent = Utils.findRequiredViewAsType(source, R.id.realize_content, "field 'realizeContent'", TextView.class);

    view = Utils.findRequiredView(source, R.id.background_white, "field 'backView' and method 'motionClick'");
    target.backView = Utils.castView(view, R.id.background_white, "field 'backView'", ImageView.class);
    viewBackground = view;
    view.setOnClickListener(new RealizeBackgroundClickListener(this,target));

    // Each of the remaining views must exist in the layout with the given type, or binding fails.
    target.realContent = Utils.findRequiredViewAsType(source, R.id.real_content, "field 'realContent'", ConstraintLayout.class);
    target.ivCategoryHit = Utils.findRequiredViewAsType(source, R.id.iv_category_hit, "field 'ivCategoryHit'", ImageView.class);
    target.moveIconAngry = Utils.findRequiredViewAsType(source, R.id.move_icon_angry, "field 'moveIconAngry'", ImageView.class);
    target.moveIconSad = Utils.findRequiredViewAsType(source, R.id.move_icon_sad, "field 'moveIconSad'", ImageView.class);
    target.moveIconNervous = Utils.findRequiredViewAsType(source, R.id.move_icon_nervous, "field 'moveIconNervous'", ImageView.class);
    target.moveIconScary = Utils.findRequiredViewAsType(source, R.id.move_icon_scary, "field 'moveIconScary'", ImageView.class);
    target.llDetailsContent = Utils.findRequiredViewAsType(source, R.id.ll_details_content, "field 'llDetailsContent'", LinearLayout.class);
    target.emotionList = Utils.findRequiredViewAsType(source, R.id.video_emotion_items, "field 'emotionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealizeActivity target = this.target;
    // Without this guard a second call would reach viewBack after it was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard fires if unbind is entered again.
    this.target = null;

    target.btnBack = null;
    target.btnAngry = null;
    target.btnSad = null;
    target.btnNervous = null;
    target.btnScary = null;
    target.realizeTitle = null;
    target.realizeContent = null;
    target.backView = null;
    target.realContent = null;
    target.ivCategoryHit = null;
    target.moveIconAngry = null;
    target.moveIconSad = null;
    target.moveIconNervous = null;
    target.moveIconScary = null;
    target.llDetailsContent = null;
    target.emotionList = null;

    // Removes each listener so the view stops referring to this binding and the activity, then
    // drops the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAngry.setOnClickListener(null);
    viewAngry = null;
    viewSad.setOnClickListener(null);
    viewSad = null;
    viewNervous.setOnClickListener(null);
    viewNervous = null;
    viewScary.setOnClickListener(null);
    viewScary = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}

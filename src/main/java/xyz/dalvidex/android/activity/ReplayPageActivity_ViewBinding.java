/*
 * Wires ReplayPageActivity's annotated fields to the views in its layout and attaches click
 * listeners to the quest picture, the replay button and the close button. The constructor fills
 * the six fields and keeps the three clickable views; unbind reverses both steps and may run only
 * once.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.ReplayVideoClickListener;
import unnamed.ReplayClickListener;
import unnamed.ReplayPageBackListener;

import xyz.dalvidex.android.R;

public class ReplayPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind call finds null and
   * throws.
   */
  private ReplayPageActivity target;

  private View tvVideoImgView;
  private View btnReplayAgainView;
  private View replayCloseBtnView;

  @UiThread
  public ReplayPageActivity_ViewBinding(final ReplayPageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent from source, naming the field in the
    // message, so a layout missing any of these ids fails here rather than later.
    target.listitem = Utils.findRequiredViewAsType(source, R.id.listitem, "field 'listitem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_img, "field 'tvVideoImg' and method 'videoImg'");
    target.tvVideoImg = Utils.castView(view, R.id.tv_video_img, "field 'tvVideoImg'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    tvVideoImgView = view;
    view.setOnClickListener(new ReplayVideoClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_replay_again, "field 'btnReplayAgain' and method 'replay'");
    target.btnReplayAgain = Utils.castView(view, R.id.btn_replay_again, "field 'btnReplayAgain'", ImageView.class);
    btnReplayAgainView = view;
    view.setOnClickListener(new ReplayClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.replay_close_btn, "field 'replayCloseBtn' and method 'backBtn'");
    target.replayCloseBtn = Utils.castView(view, R.id.replay_close_btn, "field 'replayCloseBtn'", ImageView.class);
    replayCloseBtnView = view;
    view.setOnClickListener(new ReplayPageBackListener(this,target));
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listitem = null;
    target.tvVideoImg = null;
    target.btnReplayAgain = null;
    target.replayCloseBtn = null;
    target.cover = null;
    target.headIcon = null;

    // The listeners were built with this binding and the activity, so they are detached from the
    // saved views before those references are dropped.
    tvVideoImgView.setOnClickListener(null);
    tvVideoImgView = null;
    btnReplayAgainView.setOnClickListener(null);
    btnReplayAgainView = null;
    replayCloseBtnView.setOnClickListener(null);
    replayCloseBtnView = null;
  }
}

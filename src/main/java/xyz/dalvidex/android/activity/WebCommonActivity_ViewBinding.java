package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.WebCommonBackListener;

import xyz.dalvidex.android.R;

/**
 * Connects WebCommonActivity's WebView, title TextView and back ConstraintLayout to the inflated
 * view, and puts a click listener on the back area. unbind nulls all three fields, detaches that
 * listener, and throws IllegalStateException if it has already run.
 */
public class WebCommonActivity_ViewBinding implements Unbinder {
  private WebCommonActivity target;

  private View btnBackView;

  @UiThread
  public WebCommonActivity_ViewBinding(final WebCommonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It is used for the two views that need
    // no listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.tvBackIcon = Utils.findRequiredViewAsType(source, R.id.tvBackIcon, "field 'tvBackIcon'", TextView.class);
    // The back area is fetched as a plain View first because the same instance also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ConstraintLayout.class);
    // Kept so unbind can detach the listener after target.btnBack is nulled.
    btnBackView = view;
    view.setOnClickListener(new WebCommonBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.content = null;
    target.tvBackIcon = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

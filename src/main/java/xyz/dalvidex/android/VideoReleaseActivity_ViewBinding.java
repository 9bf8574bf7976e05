/*
 * Wires the activity's views and click handlers from a layout root, and undoes both in unbind. The
 * constructor looks up each required id and stores the view in the activity's field. For the three
 * clickable views it also keeps its own reference, so it can detach their listeners later. unbind
 * works once: a second call finds target null and throws IllegalStateException.
 */
package xyz.dalvidex.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.CallBtnClickListener;
import unnamed.HangUpBtnClickListener;
import unnamed.RootViewClickListener;

import xyz.dalvidex.android.view.DragSurfaceView;

public class VideoReleaseActivity_ViewBinding implements Unbinder {
    private VideoReleaseActivity target;

    private View viewCallBtn;

    private View viewHangUpBtn;

    private View viewRootView;

    @UiThread
    public VideoReleaseActivity_ViewBinding(final VideoReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in the message, when the id is missing
        // or the view has another type, so the layout must contain every bound id.
        target.tvCallHint = Utils.findRequiredViewAsType(source, R.id.tv_call_hint, "field 'tvCallHint'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceView.class);
        // The view is first found untyped so the same object can serve as the cast field and the
        // click source; the description names startVideo for error messages.
        view = Utils.findRequiredView(source, R.id.call_btn, "field 'callBtn' and method 'startVideo'");
        target.callBtn = Utils.castView(view, R.id.call_btn, "field 'callBtn'", ImageView.class);
        viewCallBtn = view;
        // The listener receives this binding and the activity; the id description pairs call_btn
        // with startVideo.
        view.setOnClickListener(new CallBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.hang_up_btn, "field 'hangUpBtn' and method 'finishVideo'");
        target.hangUpBtn = Utils.castView(view, R.id.hang_up_btn, "field 'hangUpBtn'", ImageView.class);
        viewHangUpBtn = view;
        // The hang-up button's listener receives the same pair; its description pairs it with
        // finishVideo.
        view.setOnClickListener(new HangUpBtnClickListener(this, target));
        target.popView = Utils.findRequiredViewAsType(source, R.id.pop_view, "field 'popView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'touchVideo'");
        target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        viewRootView = view;
        // Clicks anywhere on the root view go to a listener that the description pairs with
        // touchVideo.
        view.setOnClickListener(new RootViewClickListener(this, target));
        target.dragCamera = Utils.findRequiredViewAsType(source, R.id.video_camera, "field 'dragCamera'", DragSurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the resets below makes any later call fail at the check above.
        this.target = null;

        target.tvCallHint = null;
        target.videoView = null;
        target.callBtn = null;
        target.hangUpBtn = null;
        target.popView = null;
        target.rootView = null;
        target.dragCamera = null;

        // Listeners are detached through the views saved in this binding, since the activity's
        // fields were already set to null above.
        viewCallBtn.setOnClickListener(null);
        viewCallBtn = null;
        viewHangUpBtn.setOnClickListener(null);
        viewHangUpBtn = null;
        viewRootView.setOnClickListener(null);
        viewRootView = null;
    }
}

/*
 * Binds LessonActivity's grid and back button, and undoes both on unbind. back_btn is looked up
 * only to attach LessonBackClickListener, while the grid is assigned to listContent.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.LessonBackClickListener;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.TabGridView;

public class LessonActivity_ViewBinding implements Unbinder {
    private LessonActivity target;
    private View backView;

    @UiThread
    public LessonActivity_ViewBinding(final LessonActivity target, View source) {
        this.target = target;
        View view;
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", TabGridView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBtn'");
        backView = view;
        view.setOnClickListener(new LessonBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonActivity target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;

        // The back button's listener is removed, so the view stops referencing this binding.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds MainActivity's view fields from a root view and wires seven clickable views to listener
 * objects built with this binding and the target activity; unbind reverses both steps. The
 * constructor fills twelve fields, looking each up by id with the ButterKnife Utils helpers, which
 * throw when a required view is missing or has the wrong type. Each clickable view is also kept in
 * a private field so unbind can clear its listener after the target's fields are nulled. The
 * constructor must run on the UI thread, and unbind may succeed only once per binding.
 */
package xyz.dalvidex.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.RealizeFeelClickListener;
import unnamed.UserCenterClickListener;
import unnamed.EnterDismissClickListener;
import unnamed.QuestionBtnClickListener;
import unnamed.DismissQuesDialogClickListener;
import unnamed.QuestionEnterClickListener;
import unnamed.SaveFeelingClickListener;

import xyz.dalvidex.android.view.TabGridView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private MainActivity target;

    /**
     * Kept apart from the target's fields because save_feeling has no field on MainActivity and
     * unbind nulls the target's fields before detaching listeners.
     */
    private View viewToKnowFeel;
    private View viewUserCenter;
    private View viewDismissBtn;
    private View viewQuestionBtn;
    private View viewCloseBtnQuestion;
    private View viewQuestionEnter;
    private View viewSaveFeeling;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener: found once, cast to
        // the field's type, remembered, then given its listener.
        View view;
        target.listPopSuggest = Utils.findRequiredViewAsType(source, R.id.list_pop_suggest, "field 'listPopSuggest'", TabGridView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", TabGridView.class);
        // The description string names the field and method and appears in the error message if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.to_know_feel, "field 'toKonwFeel' and method 'realizeFeel'");
        target.toKonwFeel = Utils.castView(view, R.id.to_know_feel, "field 'toKonwFeel'", ImageView.class);
        viewToKnowFeel = view;
        view.setOnClickListener(new RealizeFeelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.user_center, "field 'userCenter' and method 'userCenter'");
        target.userCenter = Utils.castView(view, R.id.user_center, "field 'userCenter'", ImageView.class);
        viewUserCenter = view;
        view.setOnClickListener(new UserCenterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.dismiss_btn, "field 'dismissBtn' and method 'enterDismiss'");
        target.dismissBtn = Utils.castView(view, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
        viewDismissBtn = view;
        view.setOnClickListener(new EnterDismissClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.question_btn, "field 'questionBtn' and method 'questionBtn'");
        target.questionBtn = Utils.castView(view, R.id.question_btn, "field 'questionBtn'", ImageView.class);
        viewQuestionBtn = view;
        view.setOnClickListener(new QuestionBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.close_btn_question, "field 'closeBtnQuestion' and method 'dismissQuesDialog'");
        target.closeBtnQuestion = Utils.castView(view, R.id.close_btn_question, "field 'closeBtnQuestion'", ImageView.class);
        viewCloseBtnQuestion = view;
        view.setOnClickListener(new DismissQuesDialogClickListener(this, target));
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.question_enter, "field 'questionEnter' and method 'questionEnter'");
        target.questionEnter = Utils.castView(view, R.id.question_enter, "field 'questionEnter'", ImageView.class);
        viewQuestionEnter = view;
        view.setOnClickListener(new QuestionEnterClickListener(this, target));
        target.recentCall = Utils.findRequiredViewAsType(source, R.id.recent_call, "field 'recentCall'", TextView.class);
        target.listRecentCall = Utils.findRequiredViewAsType(source, R.id.list_recent_call, "field 'listRecentCall'", RecyclerView.class);
        target.rlPhoneCall = Utils.findRequiredViewAsType(source, R.id.rl_phone_call, "field 'rlPhoneCall'", RelativeLayout.class);
        // save_feeling is looked up only for its click handler, so no cast or target field is
        // involved.
        view = Utils.findRequiredView(source, R.id.save_feeling, "method 'saveFeeling'");
        viewSaveFeeling = view;
        view.setOnClickListener(new SaveFeelingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated call fail the check above instead
        // of clearing twice.
        this.target = null;

        target.listPopSuggest = null;
        target.gridView = null;
        target.toKonwFeel = null;
        target.userCenter = null;
        target.dismissBtn = null;
        target.questionBtn = null;
        target.closeBtnQuestion = null;
        target.question = null;
        target.questionEnter = null;
        target.recentCall = null;
        target.listRecentCall = null;
        target.rlPhoneCall = null;

        // Listeners are removed from the remembered views before those references are dropped,
        // leaving no click path into the released activity.
        viewToKnowFeel.setOnClickListener(null);
        viewToKnowFeel = null;
        viewUserCenter.setOnClickListener(null);
        viewUserCenter = null;
        viewDismissBtn.setOnClickListener(null);
        viewDismissBtn = null;
        viewQuestionBtn.setOnClickListener(null);
        viewQuestionBtn = null;
        viewCloseBtnQuestion.setOnClickListener(null);
        viewCloseBtnQuestion = null;
        viewQuestionEnter.setOnClickListener(null);
        viewQuestionEnter = null;
        viewSaveFeeling.setOnClickListener(null);
        viewSaveFeeling = null;
    }
}

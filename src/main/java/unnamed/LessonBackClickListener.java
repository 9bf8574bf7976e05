/*
 * Maps a debounced click to LessonActivity.backBtn on the activity given at construction; the base
 * class passes clicks to doClick only when no earlier debounced click is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.LessonActivity;
import xyz.dalvidex.android.activity.LessonActivity_ViewBinding;

public class LessonBackClickListener extends DebouncingOnClickListener {
    final LessonActivity_ViewBinding binding;
    final LessonActivity activity;

    public LessonBackClickListener(LessonActivity_ViewBinding binding, LessonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backBtn();
    }
}

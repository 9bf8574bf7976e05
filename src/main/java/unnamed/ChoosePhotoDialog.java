/*
 * Shows a two-item list dialog and reports the choice as a fixed code the caller can match, not as
 * the list index.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks where a new photo comes from: the gallery answers GALLERY (100), the camera CAMERA (200).
 */
public class ChoosePhotoDialog {
    public static final int GALLERY = 100;
    public static final int CAMERA = 200;

    public interface OnChooseListener {
        void onChoose(int item);
    }

    /** title may be null. */
    public static AlertDialog show(Activity activity, OnChooseListener listener, CharSequence title) {
        String[] items = {"从相册选择", "拍照"};
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (dialog, which) -> listener.onChoose(which == 0 ? GALLERY : CAMERA))
                .show();
    }
}

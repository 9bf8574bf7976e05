/*
 * Base for the app's activities. It locks them to portrait, sets the layout a subclass names and
 * binds its views, and shows a toast when no network is found. It also passes the back key to the
 * subclass. setView is called once for the check and again for setContentView, so it should return
 * the same value both times.
 */
package xyz.dalvidex.android.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import unnamed.NetworkUtil;
import unnamed.StatusBarUtil;

import xyz.dalvidex.android.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (setView() > 0) {
            setContentView(setView());
            StatusBarUtil.setStatusBar(this, true);
            // Binding runs after setContentView because the views must exist before they can be
            // found; with no layout, nothing is bound.
            ButterKnife.bind(this);
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_offline), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backKey();
        }
        return false;
    }

    public abstract void backKey();

    /** Layout resource of the activity; a value of 0 or less skips setContentView. */
    public abstract int setView();
}

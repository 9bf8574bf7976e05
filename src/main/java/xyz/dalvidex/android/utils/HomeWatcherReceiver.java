/*
 * Turns the system's close-dialogs broadcast into a saved flag. Only when the broadcast's reason
 * extra is the Home key does it set the night-mode switch key to true in SharedPrefs. It only ever
 * writes true.
 */
package xyz.dalvidex.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;

/**
 * Registered by MainActivity for ACTION_CLOSE_SYSTEM_DIALOGS. A Home key press arms the
 * night-mode check of the next resume, as MainActivity.onPause does.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String REASON_KEY = "reason";
    private static final String REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other reasons, such as the recent-apps key, and other actions leave the flag untouched.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra(REASON_KEY))) {
            SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, true);
        }
    }
}

/*
 * Shuts the app down when started. It shows a layout, asks the system to kill this package's
 * background processes, finishes, then ends the process with System.exit(0).
 */
package xyz.dalvidex.android.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import xyz.dalvidex.android.R;

public class ClearActivty extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear);
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(getPackageName());
        finish();
        System.exit(0);
    }
}

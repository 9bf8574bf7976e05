package xyz.dalvidex.android;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.IntentExtras;

import xyz.dalvidex.android.activity.WebCommonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebCommonActivityTest extends AppTest {

    @Test
    public void loadsTheUrlShowsTheTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCommonActivity.class)
                .putExtra(IntentExtras.urlExtra, AppConfig.supportUrl)
                .putExtra(IntentExtras.titleNameExtra, "我的");
        WebCommonActivity web = Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
        WebView content = web.findViewById(R.id.content);
        assertEquals(AppConfig.supportUrl, shadowOf(content).getLastLoadedUrl());
        assertEquals("我的", ((TextView) web.findViewById(R.id.tvBackIcon)).getText().toString());

        web.findViewById(R.id.btnBack).performClick();
        assertTrue(web.isFinishing());
    }
}

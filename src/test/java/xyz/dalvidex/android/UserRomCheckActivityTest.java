package xyz.dalvidex.android;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.UserRomCheckActivity;
import xyz.dalvidex.android.view.SwitchButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserRomCheckActivityTest extends AppTest {

    private static UserRomCheckActivity open() {
        return Robolectric.buildActivity(UserRomCheckActivity.class).setup().get();
    }

    @Test
    public void nightSwitchIsKept() {
        SwitchButton night = open().findViewById(R.id.nightSwitch);
        assertTrue(SwitchButton.isCheckedState(night)); // on until set
        night.performClick();
        idleFor(300); // the toggle's animation
        assertFalse(SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeSwitchBtn, true));

        night = open().findViewById(R.id.nightSwitch);
        assertFalse(SwitchButton.isCheckedState(night));
        night.performClick();
        idleFor(300);
        assertTrue(SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeSwitchBtn, false));
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        UserRomCheckActivity rom = open();
        File cached = new File(rom.getCacheDir(), "video/part.mp4");
        File external = new File(rom.getExternalCacheDir(), "img.png");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile() && external.createNewFile());

        rom.findViewById(R.id.clearCache).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(rom.getString(R.string.clearCaches), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's button messages
        assertFalse(dialog.isShowing());
        assertTrue(cached.exists() && external.exists());

        rom.findViewById(R.id.clearCache).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists() || cached.getParentFile().exists() || external.exists());
    }

    @Test
    public void copiesTheAccount() {
        UserRomCheckActivity rom = open();
        rom.findViewById(R.id.copyWechatCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) rom.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(rom.getString(R.string.wechatAccount), clipboard.getText().toString());
        assertEquals("已复制微信公众号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutGoesHomeLoggedOut() throws Exception {
        SharedPrefs.getDefault().putInt(UserModel.logined, 1);
        UserRomCheckActivity rom = open();
        rom.findViewById(R.id.btnLogout).performClick();
        assertEquals(0, SharedPrefs.getDefault().getInt(UserModel.logined));
        nextStarted(rom, MainActivity.class);
        assertTrue(rom.isFinishing());
    }
}

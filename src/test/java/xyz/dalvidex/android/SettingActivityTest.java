package xyz.dalvidex.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ApiHeaders;
import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.GsonUtils;
import unnamed.IntentExtras;
import unnamed.JsonResponseCallback;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.LoginModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.WebCommonActivity;
import xyz.dalvidex.android.wxapi.NetworkUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /**
     * Android's numeric-address check, which the OSS SDK asks whether its endpoint is an IP:
     * literals only. Robolectric's own shadow resolves names, so "localhost" would count as one.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
    public static class NumericAddresses {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) throws Exception {
            return address.matches("[\\d.]+|.*:.*") ? InetAddress.getByName(address) : null;
        }
    }

    /** The media provider's part: the picked document's file path in the DATA column, no row without one. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because the provider is created by Robolectric, not by the test; each test must
         * set it before setupContentProvider, and null means a picked document with no file.
         */
        static File picked;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has only the DATA column; with picked null it is empty, so the app finds
            // no path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (picked != null) {
                cursor.addRow(new Object[]{picked.getPath()});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The user taps again later: past the click guard, the main looper run meanwhile. */
    private static void later() throws InterruptedException {
        // The sleep is wall-clock time, which the click guard presumably reads, and idling the
        // main looper runs whatever was posted during the wait before the next tap.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String post(String path, Map<String, Object> body) throws Exception {
        // The callback runs later, so the answer goes into a one-element array; only onSuccess
        // fills it, and the loop waits for that.
        String[] answer = new String[1];
        ApiRequest.post(AppConfig.getBaseUrl() + path).setBody(ApiHeaders.toJsonObject(body)).enqueue(new JsonResponseCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                answer[0] = response.getBody();
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T backendField(String name) throws Exception {
        Field field = backend.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(backend);
    }

    /** A user with one kid on the backend (the code read from the SMS), stored as the SMS login does. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> loginWithKid() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put(UserModel.mobileNumber, "13800138000");
        post("/api/users/mobile/sms", body);
        // smsCodes maps a phone number to an array whose element 0 is the code sent.
        body.put(UserModel.smsCode, SettingActivityTest.<Map<String, Object[]>>backendField("smsCodes").get("13800138000")[0]);
        LoginModel login = GsonUtils.fromJson(post("/api/users/mobile/login", body), LoginModel.class);
        // The app's own login saves the same four values, so the screen sees a logged-in user with
        // one kid.
        SharedPrefs.getDefault().putInt(UserModel.logined, 1);
        SharedPrefs.getDefault().putInt(UserModel.userId, login.getData().getUserId());
        SharedPrefs.getDefault().putInt(UserModel.kidId, login.getData().getKids().get(0).getKidId());
        SharedPrefs.getDefault().putString(UserModel.sessionToken, login.getData().getSessionToken());
        Map<String, Object> user = SettingActivityTest.<Map<Integer, Map<String, Object>>>backendField("users").get(login.getData().getUserId());
        return (Map<String, Object>) ((List<Object>) user.get("kids")).get(0);
    }

    @Test
    @Config(shadows = NumericAddresses.class)
    public void pickedAvatarIsUploadedTheKidUpdatedAndShown() throws Exception {
        Map<String, Object> kid = loginWithKid();
        // Without these fields the kid would not match what the shown screen reads back later.
        kid.put("kidNickname", "小明"); // the kid as the baby name and birth screens left it
        kid.put("kidDateOfBirth", "2019-05-01");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.head_icon).performClick();
        // Item 0 of the avatar dialog starts the chooser, which wraps the real open-document
        // intent in EXTRA_INTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        Intent open = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("image/*", open.getType());

        // the gallery answers the picked image's document
        Gallery.picked = new File(settings.getFilesDir(), "picked.png");
        // Writes a real 8×8 PNG so the uploaded bytes can be compared with the file's bytes
        // afterwards.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", Gallery.picked);
        // Registered under the media documents authority, so the document URI below resolves
        // through Gallery to the file's path.
        Robolectric.setupContentProvider(Gallery.class, "com.android.providers.media.documents");
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A7")));

        // The kid's avatar URL starts empty; any other value means the upload finished and the kid
        // was updated.
        waitFor(() -> !"".equals(kid.get("kidAvatarImageUrl")));
        String avatar = (String) kid.get("kidAvatarImageUrl");
        // The file is stored under a generated name, "temppic" plus digits plus ".png".
        assertTrue(avatar, avatar.matches("temppic\\d+\\.png"));
        // The bytes served at the avatar base URL plus that name must equal the picked file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(Gallery.picked.toPath()), NetworkUtil.httpURLConnectionGet(AppConfig.avatarBaseUrl + avatar));
        // The kid update also saves the new avatar name and the kid's nickname as the baby name in
        // preferences.
        waitFor(() -> avatar.equals(SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl))
                && "小明".equals(SharedPrefs.getDefault().getString(UserModel.babyName)));

        // A new screen reads only the stored preferences, showing what the update saved.
        SettingActivity shown = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小明", ((TextView) shown.findViewById(R.id.user_name)).getText().toString());
        // The month line shows the birth year and month, then the full date, here from
        // "2019-05-01".
        assertEquals("2019年05月，2019-05-01", ((TextView) shown.findViewById(R.id.month)).getText().toString());
        ImageView head = shown.findViewById(R.id.head_icon);
        // Glide's request on the view: the uploaded image loads from avatarBaseUrl + the stored name
        waitFor(() -> ((Request) head.getTag()).isComplete());
    }

    @Test
    public void aPickedImageWithoutAFileLeavesTheAvatar() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.head_icon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        // the gallery has no file for the picked document
        Gallery.picked = null;
        Robolectric.setupContentProvider(Gallery.class, "com.android.providers.media.documents");
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A8")));
        // With no path returned, the result is ignored: the screen stays open and the stored
        // avatar stays empty.
        assertFalse(settings.isFinishing());
        assertEquals("", SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl));
    }

    @Test
    public void helpOpensTheSupportPage() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.help_layout).performClick();
        Intent web = nextStarted(settings, WebCommonActivity.class);
        // The support URL and the title "我的" go along as extras for the web screen.
        assertEquals(AppConfig.supportUrl, web.getStringExtra(IntentExtras.urlExtra));
        assertEquals("我的", web.getStringExtra(IntentExtras.titleNameExtra));
    }

    @Test
    public void logoutAsksThenLogsOut() throws Exception {
        SharedPrefs.getDefault().putInt(UserModel.logined, 1);
        // no birthday: empty, as read back from the stored preferences (not the literal "")
        SharedPrefs.getDefault().putString(UserModel.customBirthday, new String(""));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // no kid stored yet: the default name
        assertEquals(settings.getString(R.string.baby_default_name), ((TextView) settings.findViewById(R.id.user_name)).getText().toString());
        View panel = settings.findViewById(R.id.logoutPopDialog);
        settings.findViewById(R.id.logout_layout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Cancel only hides the panel; logined stays 1.
        settings.findViewById(R.id.cancelTextView).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, SharedPrefs.getDefault().getInt(UserModel.logined));

        // Waits past the click guard, or the next tap on logout would be ignored.
        later();
        settings.findViewById(R.id.logout_layout).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        later();
        // Confirming clears logined to 0, starts MainActivity and finishes the settings screen.
        settings.findViewById(R.id.camTextView).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(0, SharedPrefs.getDefault().getInt(UserModel.logined));
        nextStarted(settings, MainActivity.class);
        assertTrue(settings.isFinishing());
    }
}

/*
 * Runs the settings screen: it shows the child's name, birthday and avatar and the parent's
 * downloaded profile picture, and offers avatar change, editing the child's details, help, a rom
 * check page and logout. Avatar changes come back through onActivityResult: a gallery pick is
 * resolved to a file path, a camera thumbnail is written to one fixed file, and in both cases the
 * file is passed to PlanGeneraHelper.getSts and shown in headIcon. Logout is confirmed in an
 * in-layout panel that any tap on the content hides. The back button and back key both lead to
 * MainActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.litepal.LitePal;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.ChoosePhotoDialog;
import unnamed.DateUtil;
import unnamed.ImageLoader;
import unnamed.IntentExtras;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.OnClickBindHelper;
import xyz.dalvidex.android.helper.PlanGeneraHelper;
import xyz.dalvidex.android.utils.Utils;
import xyz.dalvidex.android.wxapi.NetworkUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.camTextView)
    TextView camTextView;

    @BindView(R.id.cancelTextView)
    TextView cancelTextView;

    @BindView(R.id.parents_wechat_head_img)
    ImageView parentsWechatHeadImg;

    @BindView(R.id.logoutPopDialog)
    LinearLayout logoutPopDialog;

    @BindView(R.id.settingContent)
    ConstraintLayout settingContent;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.month)
    TextView month;

    @BindView(R.id.head_icon)
    ImageView headIcon;

    @BindView(R.id.logout_layout)
    RelativeLayout logoutLayout;

    @BindView(R.id.rom_check_layout)
    LinearLayout romCheckLayout;

    @BindView(R.id.help_layout)
    LinearLayout helpLayout;

    /**
     * Filled by the download thread in showUserDetails and read on that same thread; bitmap holds
     * the decoded result handed to the UI thread.
     */
    byte[] imgdata;
    Bitmap bitmap;
    /**
     * First stored user details row, or null when the table is empty; only its head image URL is
     * used.
     */
    UserDetailsModel userDetailsModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUserDetails();
        AnalyticsHelper.logEvent(this,"BB_P_01");
        if(!SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).isEmpty()){
            if(SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).contains(AppConfig.avatarBaseUrl)){
                ImageLoader.loadCroppedImage(this,SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl),headIcon);
            }else {
                ImageLoader.loadCroppedImage(this, AppConfig.avatarBaseUrl+SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl),headIcon);
            }
        }

        // Taps on the content area close the logout confirmation panel.
        settingContent.setOnClickListener(view-> logoutPopDialog.setVisibility( View.GONE ) );
    }

    @OnClick(R.id.rom_check_layout)
    public void toUserRomCheck(){
        ActivityNavigator.startActivityNoDoubleClick(this, UserRomCheckActivity.class,true);
    }

    @Override
    public void backKey() {
        backBtn();
    }

    public void showUserDetails(){
        // With no rows userDetailsModel stays null and no download is started below.
        if(LitePal.findAll(UserDetailsModel.class).size()>0){
            userDetailsModel = LitePal.findAll(UserDetailsModel.class).get(0);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The birthday line is shown only when a birthday is stored; it joins a year-month label
        // built from the first seven characters (the yyyy-MM part of a yyyy-MM-dd string) with the
        // formatted full date.
        if(!"".equals(SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday,"")) && SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday,"") != null){
            String birthdayDate = DateUtil.formatDate(SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday,""),format);
            String birthdayMonth = DateUtil.formatYearMonth(SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday,"").substring(0,7));
            month.setText(birthdayMonth+"，"+birthdayDate);
        }
        String user_name  = SharedPrefs.getDefault().getStringOrDefault(UserModel.babyName, SharedPrefs.getDefault().getString(UserModel.babyName));
        // An empty stored name is shown as the default name string.
        if(user_name.isEmpty()){
            userName.setText(getString(R.string.baby_default_name));
        }
        else{
            userName.setText(user_name);
        }
        if(userDetailsModel != null) {
            // The network read runs off the main thread and the decoded bitmap is posted back with
            // runOnUiThread, since views may only be touched there. A failed download leaves
            // imgdata as it was, null unless an earlier call filled it; in that case bitmap is set
            // to null and nothing is shown.
            new Thread(() -> {
                try {
                    imgdata = NetworkUtil.httpURLConnectionGet(userDetailsModel.getHeadimgurl());
                    //在这里执行耗时的操作
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (imgdata != null) {
                    bitmap = BitmapFactory.decodeByteArray(imgdata, 0, imgdata.length);
                    runOnUiThread(() -> ImageLoader.loadBitmap(SettingActivity.this,bitmap,parentsWechatHeadImg));
                } else {
                    bitmap = null;
                }
            }).start();
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_setting;
    }



    @OnClick(R.id.back_button)
    public void backBtn() {

        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch,false);
        ActivityNavigator.startActivityNoDoubleClick(this,MainActivity.class,true);
    }

    @OnClick(R.id.month)
    public void setUserDate() {
        // Proceeds only when antiDoubleClick returns true; the birthday and the name both open the
        // same edit screen with isSettingedKey 0 and close this one.
        if(OnClickBindHelper.antiDoubleClick()){
            Intent intent = new Intent(this,UserBabyNameHintActivity.class);
            intent.putExtra(AppConfig.isSettingedKey,0);
            startActivity(intent);
            finish();
        }

    }

    @OnClick(R.id.user_name)
    public void setUserDates() {
        // Same route as setUserDate, taken from a tap on the name.
        if(OnClickBindHelper.antiDoubleClick()){
            Intent intent = new Intent(this,UserBabyNameHintActivity.class);
            intent.putExtra(AppConfig.isSettingedKey,0);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Request codes matched in onActivityResult; they must stay distinct so gallery and camera
     * results can be told apart.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private static final String TAG = SettingActivity.class.getSimpleName();
    private static final int REQUEST_CAMERA = 1;

    @OnClick(R.id.head_icon)
    public void changeHead() {
        // A gallery choice goes through photo() and a camera choice through initCamera(); both
        // come back in onActivityResult, and any other item does nothing.
        ChoosePhotoDialog.show(SettingActivity.this, (item) -> {
            switch (item) {
                case ChoosePhotoDialog.GALLERY:
                    photo();
                    break;
                case ChoosePhotoDialog.CAMERA:
                    initCamera();
                    break;
            }
        }, null).setCancelable(true);
    }
    private void initCamera() {
        // No output URI is set, so the camera app returns only a small bitmap in the result's
        // "data" extra, which saveCameraImage reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private File getOutputPhotoFile() {
        // The avatar file sits in a folder named after the package inside the shared pictures
        // directory under one fixed file name, so each capture overwrites the last; null is
        // returned when the folder cannot be created.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getPackageName());
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            if (!success) {
                Log.e(TAG, "Failed to create storage directory.");
                return null;
            }
        }
        return new File(dir.getPath() + File.separator + AppConfig.selfIconFileName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; cancelled or failed ones go to the superclass,
        // and a successful result with any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                saveCameraImage(data);
            } else if (requestCode == REQUEST_SELECT_FILE) {
                // The file path comes from the DATA column, with Utils.getFilePathFromUri as the
                // fallback when that column is null. If the cursor is empty, photo_path keeps its
                // earlier value; while it is null nothing is shown or uploaded.
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor.moveToFirst()) {
                    photo_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (photo_path == null) {
                        photo_path = Utils.getFilePathFromUri(getApplicationContext(), data.getData());
                    }
                }
                //关闭游标
                cursor.close();
                if (photo_path != null) {
                    ImageLoader.loadCroppedImage(this,photo_path,headIcon);
                    PlanGeneraHelper.getInstance(this).getSts(new File(photo_path));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Set only by gallery results and read right after within the same onActivityResult call.
     */
    private String photo_path;
    private void photo() {
        Intent intent = new Intent();
        // 判断如果系统是4.4或者高于4.4用ACTION_OPEN_DOCUMENT
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 如果是4.4以下用户访问的意图是ACTION_GET_CONTENT
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        //过滤一下只访问图片
        intent.setType("image/*");
        // Results return under REQUEST_SELECT_FILE; the chooser lists every app able to supply an
        // image.
        startActivityForResult(Intent.createChooser(intent, "选择图片"),
                REQUEST_SELECT_FILE);
    }

    /**
     * Saves the image captured by the camera to the public directory.
     */
    private void saveCameraImage(Intent data) {

        // Returns before the bitmap is read when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.i(TAG, "sd card is not avaiable/writeable right now.");
            return;
        }

        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // Without the pictures directory nothing is saved and the avatar is left as it was.
        File photoFile = getOutputPhotoFile();
        if (photoFile == null) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(photoFile);
            // Written at JPEG quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (FileNotFoundException e) {
            // The file could not be opened: nothing is uploaded, and the avatar is left as it was.
            e.printStackTrace();
            return;
        } finally {
            // Flushing and closing run on both the success and the file-not-found paths; a close
            // failure is only logged, and the upload below still happens.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        // The same fixed path the bitmap was just written to.
        PlanGeneraHelper.getInstance(this).getSts(photoFile);
        // The in-memory thumbnail is shown directly instead of being reloaded from the file.
        ImageLoader.loadBitmap(this,bitmap,headIcon);
    }

    @OnClick(R.id.help_layout)
    public void help(){
        // Opens the support page in WebCommonActivity with the given title; this screen stays open
        // underneath.
        if(OnClickBindHelper.antiDoubleClick()){
            AnalyticsHelper.logEvent(this,"BB_P_07");
            Intent intent = new Intent(this,WebCommonActivity.class);
            intent.putExtra(IntentExtras.urlExtra, AppConfig.supportUrl);
            intent.putExtra(IntentExtras.titleNameExtra,"我的");
            startActivity(intent);
        }
    }

    @OnClick(R.id.logout_layout)
    public void logout(){
        if(OnClickBindHelper.antiDoubleClick()){
            // The confirm and cancel listeners are set again on each open, replacing the earlier
            // ones. Confirming sets the logged-in flag to 0 and opens MainActivity; cancelling
            // only hides the panel.
            logoutPopDialog.setVisibility( View.VISIBLE );
            camTextView.setOnClickListener(view->{
                logoutPopDialog.setVisibility( View.GONE );
                SharedPrefs.getDefault().putInt(UserModel.logined,0);
                ActivityNavigator.startActivityNoDoubleClick(this, MainActivity.class,true);
            });
            cancelTextView.setOnClickListener(view-> logoutPopDialog.setVisibility( View.GONE ));
        }
    }
}

/*
 * Drives the network flows behind plan creation, login and avatar upload, storing results in
 * SharedPrefs and LitePal and moving between screens. Plan creation is a chain: eqPlan generates a
 * plan and saves it, its save callback calls generatePlanDetails, and that stores seven days of
 * quests through savePlan before calling toDetails. loginedCheck hands the token set to
 * WXDataHelper, then logs in by union id and opens the settings or registration screen. getSts
 * obtains temporary storage credentials, uploads a file, then calls updateKidData to sync the kid
 * record. All flows share the Activity held in context, which getInstance rebinds on each call.
 */
package xyz.dalvidex.android.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.ApiResponseParser;
import unnamed.AppConfig;
import unnamed.ApiHeaders;
import unnamed.DeviceUtils;
import unnamed.GsonUtils;
import unnamed.JsonResponseCallback;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.AliOssModel;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.GeneratePlanModel;
import xyz.dalvidex.android.Model.KidsModel;
import xyz.dalvidex.android.Model.LoginModel;
import xyz.dalvidex.android.Model.PlanDetailsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SettingActivity;

public class PlanGeneraHelper {
    /**
     * Single shared instance, volatile so the double-checked read in getInstance sees a fully
     * built object.
     */
    private static volatile PlanGeneraHelper instance;

    /**
     * Used to start screens, finish itself and show toasts; it is replaced on every getInstance
     * call, and the callbacks read the field when they run, so they use whichever Activity was
     * bound last.
     */
    Activity context;
    String TAG = PlanGeneraHelper.class.getSimpleName();
    /**
     * Storage folder that getObjectKey adds in front of a name; saveObjectKey leaves it off.
     */
    String objectRoute = "avatarimages/";

    private GetBitmapListener getBitmapListener;

    public interface GetBitmapListener {
        void onGetBitmap(Bitmap bitmap);
    }

    public PlanGeneraHelper(Activity context) {
        this.context = context;

    }

    /**
     * Double-checked locking over a volatile field, so only one instance is created. Each call
     * hands it the caller's Activity, which then starts, finishes and shows the toasts.
     */
    public static PlanGeneraHelper getInstance(Activity context) {
        if (instance == null) {
            synchronized (PlanGeneraHelper.class) {
                if (instance == null) {
                    instance = new PlanGeneraHelper(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    public void setGetBitmapListener(GetBitmapListener listener) {
        this.getBitmapListener = listener;
    }

    /**
     * The request carries user id 0, the device id and the stored birthday timestamp, falling back
     * to 0 when no birthday was saved.
     */
    public void eqPlan() {
        // Clears every stored daily quest first, so the seven days that savePlan saves replace the
        // old plan rather than adding to it.
        LitePal.deleteAll(DailyQuestsModel.class);
        Map<String, Object> records = new HashMap<>();
        records.put(UserModel.userId, 0);
        records.put(UserModel.deviceId, DeviceUtils.getDeviceId(context));
        records.put(UserModel.dateOfBirthTimestamp, SharedPrefs.getDefault().getLongOrDefault(AppConfig.birthdayKey, 0L));
        ApiRequest.post(AppConfig.getBaseUrl() + "/api/plans/generate").setBody(ApiHeaders.toJsonObject(records)).enqueue(new JsonResponseCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // A reply that reaches onSuccess without a success code is ignored, with nothing
                // logged and no screen change.
                if (ApiResponseParser.isSuccessCode(response.getBody())) {
                    GeneratePlanModel model = GsonUtils.fromJson(response.getBody(), GeneratePlanModel.class);
                    // Stores the plan start timestamp as an int under the time-limit key before
                    // anything is saved locally.
                    SharedPrefs.getDefault().putInt(AppConfig.timeLimitKey, model.getData().getPlanStartDateTimestamp());
                    model.getData().getPlanDimensions().saveOrUpdate();
                    // Dimensions are saved synchronously and the plan asynchronously; the plan id
                    // is stored and the details fetched only from this callback, which runs
                    // whether or not success is true.
                    model.getData().saveOrUpdateAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            SharedPrefs.getDefault().putInt(UserModel.planId, model.getData().getPlanId());
                            generatePlanDetails(model.getData().getPlanId());
                        }
                    });
                }

            }

            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                Log.d(TAG, response.toString());
            }
        });
    }

    /**
     * Fetches the details for the given plan id and, on a success code, stores all seven days and
     * opens the details screen.
     */
    final void generatePlanDetails(int id) {
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/plans/details")
                .addParam(UserModel.planId, id)
                .enqueue(new JsonResponseCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        if (ApiResponseParser.isSuccessCode(response.getBody())) {
                            PlanDetailsModel model = GsonUtils.fromJson(response.getBody(), PlanDetailsModel.class);
                            // Days 1 to 7 are saved in order, and savePlan tags each list with its
                            // day number.
                            savePlan(model.getData().getPlanDetails().getData().getDay1().getDailyQuests(), 1);
                            savePlan(model.getData().getPlanDetails().getData().getDay2().getDailyQuests(), 2);
                            savePlan(model.getData().getPlanDetails().getData().getDay3().getDailyQuests(), 3);
                            savePlan(model.getData().getPlanDetails().getData().getDay4().getDailyQuests(), 4);
                            savePlan(model.getData().getPlanDetails().getData().getDay5().getDailyQuests(), 5);
                            savePlan(model.getData().getPlanDetails().getData().getDay6().getDailyQuests(), 6);
                            savePlan(model.getData().getPlanDetails().getData().getDay7().getDailyQuests(), 7);
                            // The start flag and the screen change come after the seven
                            // synchronous saves, so the details screen opens with the quests
                            // already in the database.
                            SharedPrefs.getDefault().putBoolean(AppConfig.isStartPlanKey, true);
                            toDetails();
                        }

                    }

                    @Override
                    public void onError(ApiResponse<String> response) {
                        super.onError(response);
                        Log.d(TAG, response.toString());
                    }
                });
    }

    /**
     * Opens the plan details screen with CLEAR_TOP, which removes any activities above an existing
     * instance of it, then finishes the bound Activity.
     */
    public void toDetails(){
        Intent go = new Intent(context, PlanDetailsActivity.class);
        go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(go);
        context.finish();
    }

    /**
     * Prepares one day's quests and stores them; an empty list stores nothing.
     */
    final void savePlan(List<DailyQuestsModel> models, int day) {
        for (int i = 0; i < models.size(); i++) {
            // The unique key is built with + from the quest id, the video internal id and the day;
            // the day is also stored on its own, and each quest starts as not complete (0).
            models.get(i).setVideoUniqueKey(models.get(i).getQuestId() + models.get(i).getVideoInternalId() + day);
            models.get(i).setPlanDay(day);
            models.get(i).setVideoIsCompelete(0);
        }
        // One batch save for the whole day.
        LitePal.saveAll(models);
    }

    /**
     * A missing openid, access_token, refresh_token, unionid or scope key throws JSONException,
     * which is printed and ends the method before any request is sent.
     */
    public void loginedCheck(JSONObject json) {
        try {
            String openId = json.getString("openid");
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            String unionId = json.getString("unionid");
            String scope = json.getString("scope");
            // Starts the profile fetch in WXDataHelper; it runs on its own, and the login below
            // does not wait for it.
            WXDataHelper.getInstance(context).getWXData(openId, accessToken, refreshToken, scope);
            Map<String, Object> param = new HashMap<>();
            param.put(UserModel.wechatUnionId, unionId);

            // Logs in by union id only; the other tokens are kept for the registration screen.
            ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/wechat/login").setBody(ApiHeaders.toJsonObject(param)).enqueue(new JsonResponseCallback() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    if (ApiResponseParser.isSuccessCode(response.getBody())) {
                        LoginModel userData = GsonUtils.fromJson(response.getBody(), LoginModel.class);
                        // For a registered user the session is written to SharedPrefs from the
                        // first kid in the list, so the reply is expected to carry at least one
                        // kid.
                        if (userData.getData().isRegistered()) {
                            SharedPrefs.getDefault().putInt(UserModel.logined, 1);
                            SharedPrefs.getDefault().putInt(UserModel.userId, userData.getData().getUserId());
                            SharedPrefs.getDefault().putInt(UserModel.kidId, userData.getData().getKids().get(0).getKidId());
                            SharedPrefs.getDefault().putString(UserModel.sessionToken, userData.getData().getSessionToken());
                            SharedPrefs.getDefault().putString(UserModel.babyName, userData.getData().getKids().get(0).getKidNickname());
                            // Gender, birthday and avatar are optional: a null leaves the value
                            // stored before in place.
                            if (userData.getData().getKids().get(0).getKidGender() != null) {
                                SharedPrefs.getDefault().putString(UserModel.gender, userData.getData().getKids().get(0).getKidGender());
                            }
                            if (userData.getData().getKids().get(0).getKidDateOfBirth() != null) {
                                SharedPrefs.getDefault().putString(UserModel.customBirthday, userData.getData().getKids().get(0).getKidDateOfBirth().toString());
                            }
                            if (userData.getData().getKids().get(0).getKidAvatarImageUrl() != null) {
                                SharedPrefs.getDefault().putString(UserModel.kidAvatarImageUrl, userData.getData().getKids().get(0).getKidAvatarImageUrl().toString());
                            }
                            Intent go = new Intent(context, SettingActivity.class);
                            go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(go);
                        } else {
                            Intent go = new Intent(context, RegisterActivity.class);
                            go.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            go.putExtra("openId", openId);
                            go.putExtra("accessToken", accessToken);
                            go.putExtra("refreshToken", refreshToken);
                            go.putExtra("scope", scope);
                            context.startActivity(go);
                        }
                    }

                }

                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the given file as the kid avatar, and returns at once if the file does not exist.
     */
    public void getSts(File thumbnailFile) {
        if (!thumbnailFile.exists()) {
            return;
        }
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/aliyun/sts")
                .enqueue(new JsonResponseCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // This reply is checked with isStatusOk, where the other replies use
                        // isSuccessCode.
                        if (ApiResponseParser.isStatusOk(response.getBody())) {
                            AliOssModel model = GsonUtils.fromJson(response.getBody(), AliOssModel.class);
                            // The name is temppic plus the current time in whole seconds: at 5250
                            // ms it is temppic5, which gives object key avatarimages/temppic5.png
                            // and stored value temppic5.png.
                            String pictureName = "temppic" + (new Date().getTime()) / 1000;
                            String objectKey = getObjectKey(pictureName);
                            String localkey = saveObjectKey(pictureName);
                            // Uploads to a fixed bucket with the temporary key id, secret and
                            // security token from the reply.
                            PutObjectRequest put = new PutObjectRequest("xyzv5-images", objectKey, thumbnailFile.getAbsolutePath());
                            try {
                                AliOssHelper.getInstance(context).ossClient(model.getAccessKeyId(),
                                        model.getAccessKeySecret(), model.getSecurityToken()).putObject(put);
                                // The avatar value is stored and the kid record synced only after
                                // putObject returns; a ClientException skips both and is printed.
                                SharedPrefs.getDefault().putString(UserModel.kidAvatarImageUrl, localkey);
                                // Goes through the shared instance, which getInstance rebinds to
                                // this helper's Activity.
                                PlanGeneraHelper.getInstance(context).updateKidData();
                            } catch (ClientException e) {
                                e.printStackTrace();
                            } catch (ServiceException e) {
                            }

                        }

                    }

                    @Override
                    public void onError(ApiResponse<String> response) {
                        super.onError(response);
                        Log.d(TAG, response.toString());
                    }
                });

    }

    /**
     * Object key inside the bucket: folder, name and .png.
     */
    public String getObjectKey(String name) {
        return objectRoute + name + ".png";
    }

    /**
     * Value stored locally and sent as the avatar, without the folder.
     */
    public String saveObjectKey(String name) {
        return name + ".png";
    }

    /**
     * Sends the stored kid id, user id and avatar value to the server, then replaces the local
     * gender, name, birthday and avatar with what the server returns.
     */
    public void updateKidData() {
        // A null or empty device id sends nothing and only shows a short toast.
        if(DeviceUtils.getDeviceId(context) != null && !DeviceUtils.getDeviceId(context).isEmpty()){
            Map<String, Object> param = new HashMap<>();
            param.put(UserModel.kidId, SharedPrefs.getDefault().getInt(UserModel.kidId));
            param.put(UserModel.userId, SharedPrefs.getDefault().getInt(UserModel.userId));
            param.put(UserModel.avatarImageUrl, SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl));
            ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/kids").setBody(ApiHeaders.toJsonObject(param)).enqueue(new JsonResponseCallback() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    // Unlike in loginedCheck, each returned field is written as it comes, with no
                    // null check, replacing the local copy.
                    if (ApiResponseParser.isSuccessCode(response.getBody())) {
                        KidsModel model = GsonUtils.fromJson(response.getBody(), KidsModel.class);
                        SharedPrefs.getDefault().putString(UserModel.gender, model.getData().getKidGender());
                        SharedPrefs.getDefault().putString(UserModel.babyName, model.getData().getKidNickname());
                        SharedPrefs.getDefault().putString(UserModel.customBirthday, model.getData().getKidDateOfBirth());
                        SharedPrefs.getDefault().putString(UserModel.kidAvatarImageUrl, model.getData().getKidAvatarImageUrl().toString());
                    }

                }

                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                }
            });
        } else {
            Toast.makeText(context, "请检查权限后，重新登录后再试", Toast.LENGTH_SHORT).show();
        }

    }

}

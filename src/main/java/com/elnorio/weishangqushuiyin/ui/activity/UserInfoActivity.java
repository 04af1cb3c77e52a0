/*
 * Shows the stored phone, nickname and avatar and lets the user change avatar and nickname.
 * Changing the avatar is a chain: an album pick (request 101), a square UCrop into a cache file, a
 * multipart upload of that file, then editAccountInfo with the returned URL as headImg, after
 * which USER_IMG is stored and the avatar reloaded. Nickname edits happen in
 * UpdateUserInfoActivity and are read back from SpUtils when it returns RESULT_OK for request 102.
 * The loading indicator shown before the upload is dismissed on upload error or in either
 * updateHeadImg callback.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.ActivityUserInfoBinding;
import com.elnorio.weishangqushuiyin.helper.FileUtils;
import com.elnorio.weishangqushuiyin.helper.GlideImageLoader;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity {

    public static final String TAG = UserInfoActivity.class.getSimpleName();
    private ActivityUserInfoBinding binding;
    /**
     * Destination given to UCrop for the cropped avatar; the crop result itself is read back
     * through UCrop.getOutput(data).
     */
    private Uri cropOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.titleText.setText("个人信息");
        loadUserInfo();
        bindListeners();
    }

    private void bindListeners() {

        binding.avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumBuilder ps = EasyPhotos.createAlbum(activity, true, false, GlideImageLoader.getInstance());
                ps.setFileProviderAuthority("com.elnorio.weishangqushuiyin.fileprovider");
                // Request code 101 routes the picked photos to the first case of onActivityResult.
                ps.start(101);
            }
        });
        // The nickname row opens the nickname editor; its result (102) reloads the name.
        ((View) binding.nameText.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, UpdateUserInfoActivity.class), 102);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadUserInfo() {

        String phone = SpUtils.getDefault().getString("USER_PHONE");
        String name = SpUtils.getDefault().getString("USER_NAME");
        String userImg = SpUtils.getDefault().getString("USER_IMG");
        // The phone number is shown with a fixed text prefix, and this screen attaches no click
        // action to it.
        binding.phoneText.setText("(暂不支持修改)" + phone);
        binding.nameText.setText("" + name);
        // Circle-cropped avatar, with the camera drawable as placeholder while the image loads.
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_camera_bg);
        Glide.with(activity)
                .load(userImg)
                .apply(options)
                .into(binding.avatarImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, is ignored for all three requests.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        // A millisecond timestamp in the name gives each pick its own file in the
                        // cache directory.
                        cropOutputUri = Uri.fromFile(new File(UserInfoActivity.this.getCacheDir(), "/wsjt_" + System.currentTimeMillis() + ".jpg"));
                        // A 1:1 ratio forces a square crop; UCrop reports back to this activity
                        // under UCrop.REQUEST_CROP.
                        UCrop.of(resultPhotos.get(0).uri, cropOutputUri)
                                .withAspectRatio(1f, 1f)
                                .start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // Uses the output path UCrop returns rather than cropOutputUri.
                    File imageFile = FileUtils.getFileFromPath(UCrop.getOutput(data).getPath());
                    showLoading();
                    uploadAvatar(imageFile);
                    break;
                case 102:
                    // Rereads the name that UpdateUserInfoActivity stored before returning
                    // RESULT_OK.
                    binding.nameText.setText("" + SpUtils.getDefault().getString("USER_NAME"));
                    break;
            }
        }
    }
    private void uploadAvatar(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes up as form field "multipartFile" under its own file name, with "head"
        // passed as a further argument.
        MultipartBody.Part body = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        ApiClient.getInstance().create(ApiService.class).uploadFile(body, "head", "YOUR_APP_ID").enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call,  XResult result) {
                // The reply's result string is taken as the new avatar URL, and the loading
                // indicator stays up until updateHeadImg's request finishes.
                updateHeadImg(result.result);
            }
            @Override
            public void onError(String msg) {
                Log.e(TAG, "onLoadError: " + msg);
                showToast(msg);
                dismissLoading();
            }
        });
    }
    private void updateHeadImg(final String url) {
        JsonObject jsonObject = LoginHelper.getCommonParams();
        jsonObject.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        jsonObject.addProperty("headImg", url);
        ApiClient.getInstance().create(ApiService.class).editAccountInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call,  XResult result) {
                // USER_IMG changes only after the server accepts the new headImg, so a failed
                // update keeps the old stored avatar.
                SpUtils.getDefault().putString2("USER_IMG", url);
                RequestOptions options = new RequestOptions()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_camera_bg);
                Glide.with(activity)
                        .load(url)
                        .apply(options)
                        .into(binding.avatarImage);
                showToast("修改成功");
                // Posts the same UpdateUserInfo event as the nickname editor, so subscribers
                // refresh after either change.
                EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                dismissLoading();
            }
            @Override
            public void onError(String message) {
                showToast(message);
                dismissLoading();
            }
        });
    }
}

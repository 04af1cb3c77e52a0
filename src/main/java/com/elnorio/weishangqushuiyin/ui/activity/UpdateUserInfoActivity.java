/*
 * Edits the account nickname. The field starts with the stored USER_NAME, a clear button shows
 * only while the field has text, and tapping the title text submits the name. submitNickname sends
 * the common parameters plus accountId and nickName to editAccountInfo; on success it stores the
 * name, returns RESULT_OK, posts an UpdateUserInfo event and closes, while on error it shows the
 * message and stays open.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.TextInputBinding;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpdateUserInfoActivity extends BaseActivity {

    private TextInputBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_info);
        binding.saveText.setText("修改昵称");
        // The text watcher is added after this call, so filling in the stored name doesn't toggle
        // the clear button; its first visibility comes from the layout.
        binding.input.setText(SpUtils.getDefault().getString("USER_NAME"));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.input.setText("");
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the button, including text made only of spaces.
                if (s.toString().length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length field is rejected; a name of spaces alone is still submitted.
                if (TextUtils.isEmpty(binding.input.getText().toString())) {
                    showToast("还未输入昵称");
                    return;
                }
                showLoading();
                submitNickname();
            }
        });
    }
    private void submitNickname() {
        JsonObject jsonObject = LoginHelper.getCommonParams();
        // The "" prefix sends "null" as the account id when none is stored.
        jsonObject.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        jsonObject.addProperty("nickName", binding.input.getText().toString());
        ApiClient.getInstance().create(ApiService.class).editAccountInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call,  XResult result) {
                // The name is read from the field again when the reply arrives, so that is the
                // value stored locally.
                SpUtils.getDefault().putString2("USER_NAME", "" + binding.input.getText().toString());
                // RESULT_OK is what makes UserInfoActivity's request 102 branch reload the name.
                setResult(RESULT_OK);
                showToast("修改成功");
                EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                finish();
            }
            @Override
            public void onError(String message) {
                showToast(message);
                dismissLoading();
            }
        });
    }
}

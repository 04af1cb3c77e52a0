/*
 * Shows the stored account-cancellation details and sends a request through
 * ApiService.cancelAccountCancel. onCreate fills the title, the stored cancellation time and the
 * phone number from SpUtils, then wires the back and title buttons. Tapping titleText shows the
 * loading state and posts accountId plus the common parameters as JSON. On success the stored
 * CANCEL_TIME is emptied and the page closes; on error the message is shown and the page stays
 * open.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.ImageInfoBinding;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AccountCancellationActivity extends BaseActivity {

    private ImageInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_cancellation);
        binding.detailText.setText("账号注销");
        // The time and phone are read from SpUtils each time the page is created, so they show
        // whatever was last stored.
        binding.subtitleText.setText("注销申请时间：" + SpUtils.getDefault().getString("CANCEL_TIME"));

        binding.footerText.setText("注销账号：" + SpUtils.getDefault().getString("USER_PHONE"));

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showLoading runs before the request and both callbacks call dismissLoading, so
                // the loading state ends on either outcome.
                showLoading();
                requestCancelAccount();
            }
        });
    }

    private void requestCancelAccount() {
        // The body is LoginHelper's common parameters plus accountId, sent as a UTF-8 JSON string.
        JsonObject jsonObject = LoginHelper.getCommonParams();
        jsonObject.addProperty("accountId", SpUtils.getDefault().getString("ACCOUNT_ID"));

        ApiClient.getInstance().create(ApiService.class)
                .cancelAccountCancel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString()))
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult result) {
                        dismissLoading();
                        // Writing an empty CANCEL_TIME before finishing means the stored time
                        // holds no value the next time this page reads it.
                        SpUtils.getDefault().putString2("CANCEL_TIME", "");
                        finish();
                    }

                    @Override
                    public void onError(String errorStr) {
                        dismissLoading();
                        showToast(errorStr);
                    }
                });
    }
}

/*
 * Phone-number login with an SMS verification code. Sending a code needs a non-blank number that
 * passes StringUtils.isPhoneNumber; on success it starts a countdown on the send button. Logging
 * in also needs a non-blank code and the agreement checkbox ticked. The login request saves
 * ACCOUNT_ID and USER_TOKEN, then fetchAccountInfo reads that id to load the profile, VIP type and
 * expiry. It then posts EventBean.LoginEnd and finishes. The loading indicator stays up across
 * both requests and is dismissed at the end or on either error.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.AccountInfoBean;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.LoginBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.SettingsBindingBase;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.StringUtils;
import com.elnorio.weishangqushuiyin.helper.VerifyCodeTimer;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {
    private SettingsBindingBase binding;
    /**
     * Created in onCreate to count down on titleView, the send-code button, and cancelled in
     * onDestroy.
     */
    VerifyCodeTimer sendCodeTimer;

    private void bindClickListeners() {
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.versionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(activity, "2");
            }
        });

        binding.logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(activity, "1");
            }
        });

        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number must be both non-blank and pass isPhoneNumber; otherwise the
                // checkPhoneNumber message shows and no request is sent.
                if (!StringUtils.isBlank(binding.phoneEdit.getText().toString()) && StringUtils.isPhoneNumber(binding.phoneEdit.getText().toString())) {
                    showLoading();
                    sendVerifyCode();
                } else {
                    showToast(getString(R.string.checkPhoneNumber));
                }
            }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the agreement row toggles the checkbox, the same as tapping the box
                // itself.
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
            }
        });

        binding.hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtils.isBlank(binding.phoneEdit.getText().toString()) && StringUtils.isPhoneNumber(binding.phoneEdit.getText().toString())) {
                    // The checks run in order: phone number, then code, then agreement. Only the
                    // first failure is reported.
                    if (StringUtils.isBlank(binding.nameEdit.getText().toString())) {
                        showToast(getString(R.string.verificationCode));
                    } else if (!binding.checkBox.isChecked()) {
                        showToast(getString(R.string.privacyPolicyAgreement));
                    } else {
                        showLoading();
                        login();
                    }
                } else {
                    showToast(getString(R.string.checkPhoneNumber));
                }


            }
        });
    }

    /**
     * The caller has already shown loading. On success the indicator is left up, because
     * fetchAccountInfo dismisses it after the second request.
     */
    private void login() {
        JsonObject jsonParams = LoginHelper.getCommonParams();
        jsonParams.addProperty("mobile", binding.phoneEdit.getText().toString());
        jsonParams.addProperty("verifyCode", binding.nameEdit.getText().toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        ApiClient.getInstance().create(ApiService.class)
                .login(body).enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {

                LoginBean loginBean = result.convertObj(LoginBean.class);

                // Saved before fetchAccountInfo runs, because that method reads ACCOUNT_ID back
                // from SpUtils.
                SpUtils.getDefault().putString2("ACCOUNT_ID", loginBean.getAccountId() + "");  //登录成功之后保存当前登录用户的 accountId
                SpUtils.getDefault().putString2("USER_TOKEN", loginBean.getToken() + "");  //登录成功之后拿到用户的 token

                fetchAccountInfo();

            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }


    private void sendVerifyCode() {
        // Builds a new JsonObject with appName and mobile instead of LoginHelper's common params.
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("appName", "YOUR_APP_ID");
        jsonParams.addProperty("mobile", binding.phoneEdit.getText().toString());
        Log.e("asd", "initSendCode: " + jsonParams.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        ApiClient.getInstance().create(ApiService.class)
                .sendVerifyCode(body).enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                dismissLoading();
                // The countdown starts only after a successful send, so after a failure the button
                // can be pressed again at once.
                sendCodeTimer.start();
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                showToast("" + msg);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // A 60000 ms countdown with 1000 ms ticks gives 60 ticks of one second.
        sendCodeTimer = new VerifyCodeTimer(binding.titleView, 60000, 1000);
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendCodeTimer.cancel();
    }

    /**
     * The account id comes from SpUtils, so this works only after login has stored it. A missing
     * or null value is sent as the text "null".
     */
    public void fetchAccountInfo() {
        JsonObject jsonParams = LoginHelper.getCommonParams();
        jsonParams.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        ApiClient.getInstance().create(ApiService.class)
                .getAccountInfo(body)
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult result) {
                        AccountInfoBean accountInfo = result.convertObj(AccountInfoBean.class);
                        // Any type containing "VIP" counts as VIP. A missing type does not.
                        if (accountInfo.getType() != null && accountInfo.getType().contains("VIP")) {
                            SpUtils.getDefault().putBoolean2("IS_VIP", true);
                        } else {
                            SpUtils.getDefault().putBoolean2("IS_VIP", false);
                        }
                        LoginHelper.saveUserInfo(accountInfo.getNickname(),
                                accountInfo.getMobile(),
                                accountInfo.getHeadImg());

                        // String concatenation stores "null" when the type or expiry time is
                        // missing.
                        SpUtils.getDefault().putString2("VIP_TYPE", accountInfo.getType() + ""); //Vip 类型
                        SpUtils.getDefault().putString2("VIP_TIME", accountInfo.getVipExpireTime() + ""); //Vip 的过期时间

                        // Announces the finished login on the EventBus before this screen closes.
                        EventBus.getDefault().post(new EventBean.LoginEnd());
                        finish();
                        dismissLoading();

                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        dismissLoading();
                    }
                });
    }

}

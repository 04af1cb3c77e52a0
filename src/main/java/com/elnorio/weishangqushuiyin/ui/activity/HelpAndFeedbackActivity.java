/*
 * Shows the help and feedback menu: the header logo closes the screen, items 1 to 5 open
 * FeedbackDetailsActivity with indices 0 to 4, and item 7 starts the account-cancellation flow.
 * That flow has two requests. First, checkCancelStatus asks the server for any existing
 * cancellation application. If the status is auditing, it opens AccountCancellationActivity.
 * Otherwise it shows a ConfirmDialog whose onConfirm submits the application and then opens the
 * same screen. Both requests send LoginHelper's common params plus the ACCOUNT_ID saved at login,
 * as a JSON body.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.CancelUserBean;
import com.elnorio.weishangqushuiyin.bean.CancleInfoBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.MenuGridBinding;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.elnorio.weishangqushuiyin.view.dialog.ConfirmDialog;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HelpAndFeedbackActivity extends BaseActivity implements ConfirmDialog.ConfirmListener, View.OnClickListener {
    private MenuGridBinding binding;

    /**
     * Runs only after onClick has called showLoading, so both callbacks call dismissLoading. The
     * "" + prefix sends the text "null" if the stored id is null.
     */
    private void checkCancelStatus() {
        JsonObject jsonParams = LoginHelper.getCommonParams();
        jsonParams.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        ApiClient.getInstance().create(ApiService.class)
                .getCancelApplyInfo(body)
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult result) {
                        dismissLoading();

                        CancleInfoBean cancleInfoBean = result.convertObj(CancleInfoBean.class);

                        // Only "AUDITING" opens the cancellation screen; every other status shows
                        // the confirm dialog. Switching on a null String throws
                        // NullPointerException, so getStatus must not return null here.
                        switch (cancleInfoBean.getStatus()) {
                            case "AUDITING":
                                // Saves the apply time as text before opening the screen; a
                                // missing time is stored as "null".
                                SpUtils.getDefault().putString2("CANCEL_TIME", cancleInfoBean.getApplyTime() + "");
                                startActivity(new Intent(activity, AccountCancellationActivity.class));
                                break;
                            default:
                                // Passes this activity as the listener, so confirming the dialog
                                // calls onConfirm below.
                                new ConfirmDialog(activity, HelpAndFeedbackActivity.this).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        dismissLoading();
                    }
                });
    }

    private void bindClickListeners() {
        binding.logoImage.setOnClickListener(this);
        binding.item3.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.item4.setOnClickListener(this);
        binding.item5.setOnClickListener(this);
        binding.item1.setOnClickListener(this);
        binding.item7.setOnClickListener(this);
    }

    @Override
    public void onConfirm() {
        JsonObject jsonParams = LoginHelper.getCommonParams();
        jsonParams.addProperty("accountId", SpUtils.getDefault().getString("ACCOUNT_ID"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        ApiClient.getInstance().create(ApiService.class)
                .applyAccountCancel(body)
                .enqueue(new XResultCallback<XResult>() {
                    @Override
                    public void onSuccess(Call<XResult> call, XResult result) {
                        if (result.success) {
                            CancelUserBean cancelUserBean = result.convertObj(CancelUserBean.class);
                            // Saves the apply time and mobile as text, so missing values become
                            // "null", before opening AccountCancellationActivity.
                            SpUtils.getDefault().putString2("CANCEL_TIME", cancelUserBean.getApplyTime() + "");
                            SpUtils.getDefault().putString2("USER_PHONE", cancelUserBean.getMobile() + "");
                            startActivity(new Intent(activity, AccountCancellationActivity.class));
                        } else {
                            showToast(result.errorMsg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Views whose id is not listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.logo_image:
                finish();
                break;

            case R.id.item_1:
                // The index passed is the item number minus one, e.g. item_3 sends 2.
                FeedbackDetailsActivity.start(activity, 0);
                break;

            case R.id.item_2:
                FeedbackDetailsActivity.start(activity, 1);
                break;

            case R.id.item_3:
                FeedbackDetailsActivity.start(activity, 2);
                break;

            case R.id.item_4:
                FeedbackDetailsActivity.start(activity, 3);
                break;

            case R.id.item_5:
                FeedbackDetailsActivity.start(activity, 4);
                break;


            case R.id.item_7:
                showLoading();
                checkCancelStatus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_and_feedback);
        binding.versionText.setText("帮助与反馈");
        // Listeners are bound after binding is assigned, because bindClickListeners reads its
        // views.
        bindClickListeners();
    }

}

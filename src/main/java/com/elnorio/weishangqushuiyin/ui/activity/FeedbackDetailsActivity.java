/*
 * Collects a feedback text for one category and posts it to the server. start passes
 * FEEDBACK_TYPE; initType maps it to a server type code and a label, setupClicks checks the text
 * length, and submitFeedback sends the common login parameters plus content and type as a JSON
 * body. The screen closes only when the server reports success.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.databinding.SearchBarBinding;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FeedbackDetailsActivity extends BaseActivity {
    private SearchBarBinding binding;
    private int feedbackType;
    /**
     * Stays empty when FEEDBACK_TYPE is outside 0 to 4, since no switch case sets it then.
     */
    private String typeCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_details);
        initType();
        setupClicks();
    }

    private void submitFeedback() {
        // Starts from the shared parameter object from LoginHelper, then adds this request's two
        // fields.
        JsonObject jo = LoginHelper.getCommonParams();
        jo.addProperty("content",""+binding.searchInput.getText().toString());
        jo.addProperty("type",typeCode);
        // Sent as a raw JSON body rather than as form fields.
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<XResult> call=service.addFeedback(body);
        // The callback runs asynchronously; the server's success flag decides between closing and
        // showing its error message.
        call.enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult response) {
                if (response.success){
                    showToast("反馈成功");
                    finish();
                }else {
                    showToast(""+response.errorMsg);
                }

            }

            @Override
            public void onError(String message) {
                // Failures that XResultCallback reports arrive here as text, and the screen stays
                // open for another try.
                showToast(""+message);
            }
        });

    }

    protected void setupClicks() {
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepted text is 4 to 400 characters inclusive; e.g. 3 characters gets the
                // minimum toast and 401 the maximum one.
                if (TextUtils.isEmpty(binding.searchInput.getText().toString())){
                    showToast(getString(R.string.txt_feed_not_menu));
                }else if (binding.searchInput.getText().toString().length()>400){
                    showToast("最多输入400个字符～");
                }else if (binding.searchInput.getText().toString().length()<4){
                    showToast("至少输入4个字符～");
                }else {
                    submitFeedback();
                }

            }
        });
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Called in onCreate before setupClicks, so typeCode is set before any submit can happen.
     */
    protected void initType() {
        feedbackType = getIntent().getIntExtra("FEEDBACK_TYPE", 0);
        switch (feedbackType) {
            case 0:
                typeCode = "UI";
                binding.emptyText.setText("界面问题");
                break;
            case 1:
                typeCode = "FUNCTION";
                binding.emptyText.setText("功能问题");
                break;
            case 2:
                typeCode = "CONTENT";
                binding.emptyText.setText("内容问题");
                break;
            case 3:
                typeCode = "OTHER";
                binding.emptyText.setText("其他问题");
                break;
            case 4:
                typeCode = "PROD_SUGGEST";
                binding.emptyText.setText("产品建议");
                break;
        }
        binding.resultText.setText("帮助与反馈");
    }

    /**
     * The caller picks the category with an int from 0 to 4, matching the switch in initType.
     */
    public static void start(Context context, int feedbackType) {
        Intent i = new Intent(context, FeedbackDetailsActivity.class);
        i.putExtra("FEEDBACK_TYPE", feedbackType);
        context.startActivity(i);
    }
}

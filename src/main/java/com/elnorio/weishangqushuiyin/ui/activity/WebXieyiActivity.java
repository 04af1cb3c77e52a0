/*
 * Shows the user agreement or the privacy policy from bundled asset pages in a WebView. start()
 * puts WEB_TYPE in the intent; "1" picks an agreement page chosen by the app's name, and any other
 * value, including no value, picks the privacy page. After each page finishes loading, the client
 * sets 12dp side margins and calls the page's setAppName script with the app name. Any link tapped
 * in the page opens in an external viewer instead of the WebView.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.WebPageBinding;
import com.elnorio.weishangqushuiyin.helper.DensityUtils;

public class WebXieyiActivity extends BaseActivity {

    private WebPageBinding binding;
    private String webType;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_xieyi);
        webType = getIntent().getStringExtra("WEB_TYPE");
        // The constant comes first in equals, so a missing extra (null) is safe and falls through
        // to the privacy page.
        if ("1".equals(webType)) {
            binding.titleText.setText("用户协议");
            // The user-agreement file is chosen by app_name. An unmatched name keeps
            // network.html.
            String app_name = getString(R.string.app_name);
            url = "file:///android_asset/network.html";
            if ("微商拼图".equals(app_name)) {
                url = "file:///android_asset/network_2.html";
            } else if ("去水印截图王".equals(app_name)) {
                url = "file:///android_asset/network_1.html";
            } else if ("微商百宝箱".equals(app_name)) {
                url = "file:///android_asset/network_3.html";
            }
        } else {
            binding.titleText.setText("隐私协议");
            url = "file:///android_asset/privacy.html";
        }
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Side margins are set after the load, converted from 12dp to pixels for this
                // screen's density.
                binding.webView.requestLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.webView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(12, activity);
                layoutParams.rightMargin = DensityUtils.dp2px(12, activity);
                binding.webView.setLayoutParams(layoutParams);
                // Injected only after the page finishes, so the page's setAppName function exists
                // when the script runs.
                injectAppName(binding.webView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
        };
        binding.webView.setWebViewClient(webViewClient);
        // JavaScript has to be on for the javascript: URL in injectAppName to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport with overview mode makes the page start zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        binding.webView.loadUrl(url);
    }

    public static void start(Context context, String webType) {
        Intent intent = new Intent(context, WebXieyiActivity.class);
        intent.putExtra("WEB_TYPE", webType);
        context.startActivity(intent);
    }

    private void injectAppName(WebView webView) {
        // Calls a function defined by the loaded page, passing the app name as a single-quoted
        // string argument.
        webView.loadUrl("javascript:setAppName('" + getString(R.string.app_name) + "')");
    }
}

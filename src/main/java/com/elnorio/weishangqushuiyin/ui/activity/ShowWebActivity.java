/*
 * Receives the URL through start's extra and loads it with JavaScript enabled. A tap on the save
 * text is refused until the WebViewClient reports a finished load. After that, the WebView is
 * drawn into one bitmap as tall as its content, which EasyPhotos saves with the current time in
 * milliseconds as the name prefix. Success shows a dialog whose open action closes the screen, and
 * either failure callback only shows a toast.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.WebBinding;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;

/**
 * 网页截图: shows the page at URL and saves a picture of the whole page to DCIM/Camera.
 */
public class ShowWebActivity extends BaseActivity {
    /**
     * The title bar's back, title and save views are found by id inside binding.divider rather
     * than taken from fields.
     */
    private WebBinding binding;
    /**
     * Becomes true in onPageFinished. Until then, saveScreenshot shows a wait toast and returns.
     */
    private boolean pageLoaded;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, ShowWebActivity.class);
        intent.putExtra("URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets draw() render the parts of the page outside the screen too; must precede the WebView.
        WebView.enableSlowWholeDocumentDraw();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_web);
        ((TextView) binding.divider.findViewById(R.id.title_text)).setText("网页截图");
        binding.divider.findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.divider.findViewById(R.id.save_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScreenshot();
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView; the page can be saved once it has finished loading.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    private void saveScreenshot() {
        WebView webView = binding.webView;
        if (!pageLoaded) {
            showToast("网页加载中，请稍后");
            return;
        }
        // getContentHeight is in CSS pixels, so multiplying by the scale gives view pixels: 3000
        // at scale 2.0 gives 6000.
        int pageHeight = (int) (webView.getContentHeight() * webView.getScale());
        // The height never drops below the view's own height, so a page with content 600 in a 1600
        // px view still gets a 1600 px bitmap.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), Math.max(pageHeight, webView.getHeight()), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        showLoading();
        // The folder is external storage's root plus DCIM/Camera, and the millisecond timestamp
        // used as the prefix differs on each save.
        EasyPhotos.saveBitmapToDir(this, Environment.getExternalStorageDirectory() + "/DCIM/Camera", "" + System.currentTimeMillis(), bitmap, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                dismissLoading();
                showToast("保存成功");
                // This dialog cannot be dismissed by an outside touch or by back, and its open
                // action finishes this screen.
                Dialog pathDialog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                pathDialog.setCanceledOnTouchOutside(false);
                pathDialog.setCancelable(false);
                pathDialog.show();
            }

            @Override
            public void onIOFailed(IOException exception) {
                dismissLoading();
                showToast("保存失败");
            }

            @Override
            public void onCreateDirFailed() {
                dismissLoading();
                showToast("保存失败");
            }
        });
    }
}

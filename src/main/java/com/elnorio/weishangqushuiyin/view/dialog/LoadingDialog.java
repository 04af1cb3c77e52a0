/*
 * Loading indicator on the dialog_loading layout, with a message, a progress bar and an icon. It
 * cannot be cancelled by back press or outside touch. show() resets those views to the loading
 * state each time, and the Handler lets posted messages close the dialog.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;

public class LoadingDialog extends Dialog {
    private TextView messageView;
    private ProgressBar progressBar;
    private ImageView iconView;

    public LoadingDialog(Context context) {
        super(context, R.style.ShellDialog);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    dismiss();
                }
                break;
                default: {
                    dismiss();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        messageView = findViewById(R.id.messageView);
        progressBar = findViewById(R.id.progressBar);
        iconView = findViewById(R.id.iconView);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void show() {
        // On the first show these views are still null, because onCreate runs inside super.show().
        // The layout's own initial state applies then, and this reset applies on every later show.
        if (null != messageView) {
            messageView.setText("加载中...");
            progressBar.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        }
        super.show();
    }
}

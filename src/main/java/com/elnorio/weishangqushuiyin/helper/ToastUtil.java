/*
 * Shows short Toast messages from any thread. postToast hands each message to the main looper.
 * Running there, showToast keeps a single static Toast: it cancels the previous one and builds a
 * fresh Toast before each show, so a new message replaces the one on screen.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.elnorio.weishangqushuiyin.App;

/**
 * 消息提示工具。
 * 在任意线程弹出 Toast。
 */
public class ToastUtil {

    private static Toast toast;

    @SuppressLint("ShowToast")
    private static void showToast(String msg) {
        App app = App.getInstance();
        // Until the App instance exists, messages are dropped without any notice.
        if (app == null) return;
        if (toast == null) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        } else {
            View view = toast.getView();
            toast.cancel();
            toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(msg);
        }
        toast.show();
    }

    public static void postToast(String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

}

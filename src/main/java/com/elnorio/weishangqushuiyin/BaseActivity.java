/*
 * Base for the app's activities. On create it applies the status bar settings and prepares one
 * LoadingDialog. Through the lifecycle it hides that dialog on pause and on destroy, reports
 * resume and pause to MobclickAgent, and on destroy removes the activity from ActivityStack.
 */
package com.elnorio.weishangqushuiyin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elnorio.weishangqushuiyin.helper.ToastUtil;
import com.elnorio.weishangqushuiyin.helper.statusbar.StatusBarUtil;
import com.elnorio.weishangqushuiyin.view.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {

    public void showToast(String message) {
        ToastUtil.postToast(message);
    }

    protected AppCompatActivity activity;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The dialog exists only from this point, so showLoading and dismissLoading do nothing if
        // they are called before onCreate.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        ActivityStack.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dialog that is showing when the activity pauses is closed here and is not shown again
        // by onResume.
        dismissLoading();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }
}

/*
 * Shows the splash screen, asks for privacy consent on first launch, and otherwise initialises the
 * SDKs and fetches common config before opening MainActivity. The config reply may store banner
 * data and may open a non-cancelable update dialog when the server version is newer than the
 * installed one and differs from the stored upgrade info. Every other outcome, including a request
 * error, sends a delayed message to handler, which opens MainActivity after one second. onDestroy
 * drops pending messages, and the handler also checks isFinishing, so a closed splash doesn't
 * launch the main screen.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elnorio.weishangqushuiyin.ActivityStack;
import com.elnorio.weishangqushuiyin.App;
import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.MainActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.CommonBaseBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.net.ApiClient;
import com.elnorio.weishangqushuiyin.net.ApiService;
import com.elnorio.weishangqushuiyin.net.LoginHelper;
import com.elnorio.weishangqushuiyin.net.XResultCallback;
import com.elnorio.weishangqushuiyin.view.dialog.PrivacyDialog;
import com.elnorio.weishangqushuiyin.view.dialog.VersionDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SplashActivity extends BaseActivity {

    private PrivacyDialog privacyDialog;
    /**
     * Used only to serialise the banner list into a string for SpUtils.
     */
    private Gson gson = new Gson();
    // Opens the main screen once the delayed message arrives, unless the screen was left first
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            startActivity(new Intent(activity, MainActivity.class));
            finish();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        checkFirstLaunch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the delayed hand-off
        // to MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    // Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.9.0".
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0"; a part that isn't a whole
            // number makes Integer.parseInt throw NumberFormatException.
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Asks ActivityStack to finish all activities, finishes this one, then ends the process with
     * System.exit(0).
     */
    public void exitApp() {
        ActivityStack.finishAll();
        finish();
        System.exit(0);
    }

    protected void checkFirstLaunch() {

        // IS_FIRST defaults to false, so a device with no stored flag gets the privacy dialog, and
        // this branch neither initialises SDKs nor requests config.
        if (!SpUtils.getDefault().getBoolean("IS_FIRST", false)) {
            privacyDialog = new PrivacyDialog(activity);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        } else {
            App.getInstance().initSdk();
            requestAppConfig();
        }
    }

    /**
     * Runs the same two steps as the else branch above, reachable from outside this class.
     */
    public void initAndRequestConfig() {
        App.getInstance().initSdk();
        requestAppConfig();
    }

    private void requestAppConfig() {
        // The request body is the shared common parameters sent as JSON text.
        JsonElement element = LoginHelper.getCommonParams();
        ApiClient.getInstance().create(ApiService.class).commonBase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), element.toString())).enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call,  XResult result) {

                CommonBaseBean baseBean = result.convertObj(CommonBaseBean.class);
                // Banners are stored only when the list is non-empty; an empty or missing list
                // leaves any earlier stored value in place.
                if (baseBean != null && baseBean.getBannerInfoResults() != null && baseBean.getBannerInfoResults().size() > 0) {
                    SpUtils.getDefault().putString2("BANNER_LIST", gson.toJson(baseBean.getBannerInfoResults()));
                }
                if (baseBean != null && baseBean.getVersionInfoVo() != null && baseBean.getVersionInfoVo().getVersion() != null) {
                    String newVersion = baseBean.getVersionInfoVo().getVersion();
                    // A version equal to the stored upgrade info never prompts.
                    boolean shouldUpdate = compareVersions(newVersion, LoginHelper.getVersionName(App.getInstance())) > 0 && !LoginHelper.getUpgradeInfo().equals(newVersion);
                    if (shouldUpdate) {
                        // No delayed message is sent on this path, so the splash doesn't advance
                        // on its own while this dialog is up.
                        VersionDialog dialog = new VersionDialog(activity, baseBean.getVersionInfoVo());
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // One second after a reply that needs no update, the handler opens
                        // MainActivity.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            @Override
            public void onError(String msg) {
                // The "" prefix turns a null message into the text "null" instead of passing null
                // to showToast.
                showToast("" + msg);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }
}

/*
 * Manages login, account id refresh, and the cached user profile and VIP state, all kept in
 * SpUtils preferences. startOneKeyLogin opens the SDK login page and falls back to LoginActivity
 * if the page does not open. On success it passes the SDK token to quickLogin, which stores
 * ACCOUNT_ID and USER_TOKEN and then calls fetchAccountInfo; that method caches profile and VIP
 * fields and posts a LoginEnd event. Each request starts from getCommonParams, is sent as a JSON
 * body through the shared ApiClient, and its reply goes through XResultCallback, which itself
 * calls refreshAccountId or startOneKeyLogin on certain error codes.
 */
package com.elnorio.weishangqushuiyin.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elnorio.weishangqushuiyin.App;
import com.elnorio.weishangqushuiyin.bean.AccountInfoBean;
import com.elnorio.weishangqushuiyin.bean.EventBean;
import com.elnorio.weishangqushuiyin.bean.LoginBean;
import com.elnorio.weishangqushuiyin.bean.QuickLoginBean;
import com.elnorio.weishangqushuiyin.bean.XResult;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.ToastUtil;
import com.elnorio.weishangqushuiyin.identity.UuidHelper;
import com.elnorio.weishangqushuiyin.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class LoginHelper {

    private static final String TAG = LoginHelper.class.getSimpleName();

    /**
     * Builds a fresh object on each call, so callers can add fields without affecting each other;
     * version comes from getVersionName with its fallback, and a null uuid becomes the text null
     * through string concatenation.
     */
    public static JsonObject getCommonParams() {
        JsonObject params = new JsonObject();
        params.addProperty("appName", "YOUR_APP_ID");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("version", getVersionName(App.getInstance()));
        params.addProperty("deviceModel", Build.MODEL);
        params.addProperty("brand", Build.BRAND);
        params.addProperty("uuid", "" + UuidHelper.getOrCreateUuid());
        params.addProperty("channel", "mkhw");
        return params;
    }

    public static void saveUpgradeInfo(String upgradeInfo) {
        SpUtils.getDefault().putString2("upgrade_info", upgradeInfo);
    }

    public static void fetchAccountInfo() {
        JsonObject params = LoginHelper.getCommonParams();
        // ACCOUNT_ID is read from preferences at call time, so when this is chained from
        // quickLogin the id must already be written.
        params.addProperty("accountId", "" + SpUtils.getDefault().getString("ACCOUNT_ID"));
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<XResult> call = service.getAccountInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString()));
        call.enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult response) {
                AccountInfoBean bean = response.convertObj(AccountInfoBean.class);
                // Any type string containing VIP counts as VIP. A missing type does not.
                if (bean.getType() != null && bean.getType().contains("VIP")) {
                    SpUtils.getDefault().putBoolean2("IS_VIP", true);
                } else {
                    SpUtils.getDefault().putBoolean2("IS_VIP", false);
                }
                LoginHelper.saveUserInfo(bean.getNickname(), bean.getMobile(), bean.getHeadImg());
                // Concatenating with an empty string stores a missing type or expiry as the text
                // null rather than an empty value.
                SpUtils.getDefault().putString2("VIP_TYPE", "" + bean.getType());
                SpUtils.getDefault().putString2("VIP_TIME", "" + bean.getVipExpireTime());
                // Posted only on success, after every field is written, so subscribers read the
                // updated preferences; a failure is dropped by the empty onError and posts
                // nothing.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean.LoginEnd());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public static String getUpgradeInfo() {
        return SpUtils.getDefault().getString("upgrade_info");
    }

    public static void startOneKeyLogin() {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(true, new com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Any status other than 1000 sends the user to LoginActivity instead;
                // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an
                // Activity.
                if (1000 != code) {
                    Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(intent);
                }
                Log.e(TAG, "getOpenLoginAuthStatus: " + code + ":" + result);
            }
        }, new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Only status 1000 parses result as JSON to get the token; other statuses end here
                // after logging.
                if (1000 == code) {
                    Gson gson = new Gson();
                    QuickLoginBean quickLoginBean = gson.fromJson(result, QuickLoginBean.class);
                    LoginHelper.quickLogin(quickLoginBean.getToken());
                }
                // result carries the login token, so only the code is logged
                Log.e(TAG, "getOneKeyLoginStatus: " + code);
            }
        });
    }

    /**
     * Does nothing when no user token is stored; on success the raw result string becomes the new
     * ACCOUNT_ID. XResultCallback calls this after clearing the id on a 9990 error.
     */
    public static void refreshAccountId() {
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("USER_TOKEN"))) {
            JsonObject params = LoginHelper.getCommonParams();
            params.addProperty("token", "" + SpUtils.getDefault().getString("USER_TOKEN"));
            ApiService service = ApiClient.getInstance().create(ApiService.class);
            Call<XResult> call = service.getNewAccountId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString()));
            call.enqueue(new XResultCallback<XResult>() {
                @Override
                public void onSuccess(Call<XResult> call, XResult response) {
                    SpUtils.getDefault().putString2("ACCOUNT_ID", response.result);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    /**
     * Resets the login and VIP keys but leaves USER_NAME and upgrade_info as they were.
     */
    public static void clearUserInfo() {
        SpUtils.getDefault().putString2("USER_IMG", "");
        SpUtils.getDefault().putString2("USER_PHONE", "");
        SpUtils.getDefault().putBoolean2("IS_VIP", false);
        SpUtils.getDefault().putString2("USER_TOKEN", "");
        SpUtils.getDefault().putString2("ACCOUNT_ID", "");
        SpUtils.getDefault().putString2("VIP_TIME", "");
        SpUtils.getDefault().putString2("VIP_TYPE", "");
    }

    public static void saveUserInfo(String nickName, String mobile, String headimg) {
        SpUtils.getDefault().putString2("USER_NAME", nickName);
        SpUtils.getDefault().putString2("USER_IMG", headimg);
        SpUtils.getDefault().putString2("USER_PHONE", mobile);
    }

    /**
     * Returns null when the package manager cannot find this package, and getVersionName maps that
     * to a default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        String pkName = context.getPackageName();
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Private and reached only from the one-key login success path; setting appName and channel
     * again replaces the members getCommonParams already put, since addProperty overwrites an
     * existing key.
     */
    private static void quickLogin(String token) {
        JsonObject params = getCommonParams();
        params.addProperty("appName", "YOUR_APP_ID");
        params.addProperty("channel", "mkhw");
        params.addProperty("token", token);
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<XResult> call = service.quickLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString()));
        call.enqueue(new XResultCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult response) {
                LoginBean loginBean = response.convertObj(LoginBean.class);
                // The id and token are stored before fetchAccountInfo because that call reads
                // ACCOUNT_ID from preferences instead of taking it as an argument.
                SpUtils.getDefault().putString2("ACCOUNT_ID", "" + loginBean.getAccountId());
                SpUtils.getDefault().putString2("USER_TOKEN", "" + loginBean.getToken());
                LoginHelper.fetchAccountInfo();
            }

            @Override
            public void onError(String msg) {
                // Failures are shown to the user through ToastUtil and logged, and this method
                // itself changes no stored credentials.
                ToastUtil.postToast(msg);
                Log.e(TAG, "onLoadError: " + msg);
            }
        });

    }

    /**
     * Returns 0.0.00 when package info is missing, for example after getPackageInfo caught
     * NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        PackageInfo packInfo = getPackageInfo(context);
        if (packInfo == null) {
            return "0.0.00";
        }
        return packInfo.versionName;
    }
}

/*
 * Opens this app's store page through a market URI built from the package name, and posts a toast
 * instead when no app can handle it.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in an app store.
 */
public class AppUtils {

    public static void openMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Allows starting from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PackageUtils.canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtil.postToast("未找到应用市场");
        }
    }
}

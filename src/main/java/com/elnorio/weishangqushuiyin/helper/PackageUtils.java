/*
 * Static PackageManager queries: this app's package name, whether a package exposes any activity,
 * and whether an intent resolves to an activity.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageUtils {

    /**
     * 获取当前应用包名，获取失败返回null
     */
    public static String getAppPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    public static boolean isPackageInstalled(Context context, String packageName) {
        // A package counts as installed only when an intent restricted to it resolves to at least
        // one activity, so an installed package with no resolvable activity reports false.
        List<ResolveInfo> resolveInfo = context.getPackageManager()
                .queryIntentActivities(new Intent().setPackage(packageName), PackageManager.GET_INTENT_FILTERS);
        return resolveInfo != null && resolveInfo.size() >= 1;
    }

    /**
     * 判断Intent是否可被处理
     */
    @SuppressLint("WrongConstant")
    public static boolean canHandleIntent(Context context, Intent mIntent) {
        return context.getPackageManager().queryIntentActivities(mIntent, PackageManager.GET_ACTIVITIES).size() > 0;
    }
}

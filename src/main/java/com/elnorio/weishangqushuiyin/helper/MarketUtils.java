package com.elnorio.weishangqushuiyin.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 跳转应用商店工具类
 */
public class MarketUtils {
    public static void openUpdateLink(Context mContext, String link, String publishTo) {
        // Only the exact string "YES" chooses the store route; any other value, null included,
        // goes straight to the link.
        if ("YES".equals(publishTo)) {
            openMarketOrUrl(mContext, link);
        } else {
            if (TextUtils.isEmpty(link)) {
                Toast.makeText(mContext, "暂无更新渠道", Toast.LENGTH_LONG).show();
            } else {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        }
    }


    // 定义渠道常量，避免硬编码
    private static final String CHANNEL_OPPO = "mkoppo";
    private static final String CHANNEL_HUAWEI = "mkhw";
    private static final String CHANNEL_XIAOMI = "mkxm";
    private static final String CHANNEL_VIVO = "mkvivo";
    private static final String CHANNEL_360 = "mk360";
    private static final String CHANNEL_BAIDU = "mkbd";
    private static final String CHANNEL_YYB = "mkyyb";
    private static final String CHANNEL_UC = "mkuc";
    private static final String CHANNEL_QT = "mkqt"; // 其他渠道

    /**
     * 获取对应渠道的应用商店包名
     * @param context 上下文
     * @param appMarket 渠道标识
     * @return 应用商店包名，无则返回null
     */
    private static String getMarketPackage(Context context, String appMarket) {
        String pkgName = "";
        switch (appMarket) {
            case CHANNEL_OPPO:
                pkgName = "com.oppo.market"; // OPPO官方应用商店
                break;
            case CHANNEL_HUAWEI:
                pkgName = "com.huawei.appmarket"; // 华为应用市场
                break;
            case CHANNEL_XIAOMI:
                pkgName = "com.xiaomi.market"; // 小米应用商店
                break;
            case CHANNEL_VIVO:
                pkgName = "com.bbk.appstore"; // vivo应用商店
                break;
            case CHANNEL_360:
                pkgName = "com.qihoo.appstore"; // 360手机助手
                break;
            case CHANNEL_BAIDU:
                pkgName = "com.baidu.appsearch"; // 百度手机助手
                break;
            case CHANNEL_YYB:
                pkgName = "com.tencent.android.qqdownloader"; // 应用宝
                break;
            case CHANNEL_UC:
                pkgName = "com.wandoujia.phoenix2"; // 豌豆荚
                break;
            // For this code the first installed store wins, in the order written. If none is
            // installed, pkgName stays empty.
            case CHANNEL_QT:
                // 其他渠道：优先级 魅族应用商店 > 联想乐商店 > 酷安
                if (isPackageInstalled(context, "com.meizu.mstore")) {
                    pkgName = "com.meizu.mstore";
                } else if (isPackageInstalled(context, "com.lenovo.leos.appstore")) {
                    pkgName = "com.lenovo.leos.appstore";
                } else if (isPackageInstalled(context, "com.coolapk.market")) {
                    pkgName = "com.coolapk.market";
                }
                break;
            // Unknown codes, and the "other" code with no store installed, both end with an empty
            // name, which the return below turns into null.
            default:
                // 未知渠道：返回空
                pkgName = "";
                break;
        }

        // 匹配不到任何应用商店时返回null
        return TextUtils.isEmpty(pkgName) ? null : pkgName;
    }

    /**
     * 打开华为应用市场的详情页，无法打开时降级到网页链接
     */
    private static void openMarketOrUrl(Context context, String url) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        String appPackageName = getAppPackageName(context);

        mIntent.setData(Uri.parse("market://details?id=" + appPackageName));
        String appMarket = getMarketPackage(context, CHANNEL_HUAWEI);

        if (appMarket != null) {
            mIntent.setPackage(appMarket);
            if (canHandleIntent(context, mIntent)) {
                context.startActivity(mIntent);
            } else {
                // 应用商店存在但无法跳转，降级到网页
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(context, "暂无更新渠道", Toast.LENGTH_LONG).show();
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        } else {
            // 无对应应用商店，降级到网页
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(context, "暂无更新渠道", Toast.LENGTH_LONG).show();
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 判断包是否已安装
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data, so those count as installed too.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取当前应用包名，获取失败返回null
     */
    private static String getAppPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 判断Intent是否可被处理
     */
    @SuppressLint("WrongConstant")
    private static boolean canHandleIntent(Context context, Intent mIntent) {
        // True when at least one activity resolves the intent, honoring its package restriction.
        // The result decides between starting the store and falling back to the link.
        return context.getPackageManager().queryIntentActivities(mIntent, PackageManager.GET_ACTIVITIES).size() > 0;
    }
}

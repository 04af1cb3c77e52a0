package com.elnorio.weishangqushuiyin.util.login;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the one-key login page layout.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen height in pixels, or in dp when isDp is true.
     */
    public static int getScreenHeight(Context context, boolean isDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return isDp ? (int) (metrics.heightPixels / metrics.density) : metrics.heightPixels;
    }
}

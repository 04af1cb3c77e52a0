/*
 * Converts dp to pixels, rounding to the nearest: 10 dp at density 2.75 gives 28 px.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class DensityUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

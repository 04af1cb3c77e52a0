/*
 * Drives a verification-code button. After start(), each tick disables the TextView and shows the
 * seconds left, and onFinish restores its label, look and clickability.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.App;
import com.elnorio.weishangqushuiyin.R;

/**
 * 获取验证码的timer
 *
 */
public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        // millisInFuture is the total wait and countDownInterval the spacing between onTick calls,
        // both in milliseconds.
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setBackgroundResource(R.drawable.shape_rounded_aa_bg);
        textView.setTextColor(App.getInstance().getResources().getColor(R.color.color_8d));
        // Shows whole seconds, floored, so 4500 ms left displays 再次发送4.
        textView.setText("再次发送" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setBackgroundResource(R.drawable.shape_rounded_g12_bg);
        textView.setTextColor(App.getInstance().getResources().getColor(R.color.color_ffffff));
        textView.setClickable(true);
    }

}

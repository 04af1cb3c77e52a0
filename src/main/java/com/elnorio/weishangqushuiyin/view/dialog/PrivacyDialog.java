/*
 * First-run consent dialog on the dialog_xieyi layout, showing an agreement notice with two
 * tappable links. Agreeing stores IS_FIRST as true through SpUtils and, if the context chain
 * contains a SplashActivity, calls its initAndRequestConfig. Declining calls that activity's
 * exitApp instead. Both buttons dismiss the dialog in every case, and the links open
 * WebXieyiActivity with type 1 or 2.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.ui.activity.SplashActivity;
import com.elnorio.weishangqushuiyin.ui.activity.WebXieyiActivity;

public class PrivacyDialog extends Dialog {
    private TextView contentText;

    public PrivacyDialog(Context context) {
        super(context, R.style.ShellDialog);
    }

    /**
     * 从Context链中递归查找SplashActivity
     */
    private static SplashActivity findSplashActivity(Context context) {
        // The lookup unwraps ContextWrapper layers one getBaseContext step at a time. It returns
        // null when it reaches a null context or a non-wrapper context that is not a
        // SplashActivity.
        if (context == null) return null;
        if (context instanceof SplashActivity) {
            return (SplashActivity) context;
        } else if (context instanceof ContextWrapper) {
            return findSplashActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xieyi);

        contentText = findViewById(R.id.contentText);

        findViewById(R.id.confirmText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the splash lookup, so it is saved even when no
                // SplashActivity is found.
                SpUtils.getDefault().putBoolean2("IS_FIRST",true);
                if (findSplashActivity(getContext()) != null) {
                    findSplashActivity(getContext()).initAndRequestConfig();
                    PrivacyDialog.this.dismiss();
                } else {
                    PrivacyDialog.this.dismiss();
                }
            }
        });

        findViewById(R.id.cancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no SplashActivity in the chain, declining only dismisses the dialog and
                // exitApp is not called.
                if (findSplashActivity(getContext()) != null) {
                    findSplashActivity(getContext()).exitApp();
                    PrivacyDialog.this.dismiss();
                } else {
                    PrivacyDialog.this.dismiss();
                }
            }
        });

        setupPrivacyText();
    }

    /**
     * 设置隐私政策文本并实现"《》"之间的内容为文字链
     */
    private void setupPrivacyText() {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        // 构建基础文本
        String baseText = "亲爱的用户：\n     您好，在您使用本应用前，请您认真阅读并了解《用户协议》和《隐私政策》。点击“同意”即表示已阅读并同意全部条款。";
        // The span offsets below are character indices into baseText. 亲爱的用户： takes 0-5, the
        // newline 6, the five spaces 7-11, and the count continues to the first 《 at 33. Each
        // bracketed title is 6 characters, so the spans end (exclusive) at 39 and 46. Any edit to
        // the text before the titles requires recomputing these numbers.
        spannableBuilder.append(baseText);

        // 为第一个《用户协议》添加点击事件
        spannableBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#1B91FF")),
                33,  // 《用户协议》开始位置
                33 + 6,  // 《用户协议》结束位置
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // The colour is applied twice over the same range, by the ForegroundColorSpan and by
        // updateDrawState, and the ClickableSpan also removes the default underline.
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end joins the span, while text
        // inserted at its start does not.
        spannableBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebXieyiActivity.start(getContext(),"1");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // 设置文字链颜色
                        ds.setColor(Color.parseColor("#1B91FF"));
                        // 取消下划线
                        ds.setUnderlineText(false);
                    }
                },
                33,  // 《用户协议》开始位置
                33 + 6,  // 《用户协议》结束位置
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // 为《隐私政策》添加点击事件
        spannableBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#1B91FF")),
                40,  // 《隐私政策》开始位置
                40 + 6,  // 《隐私政策》结束位置
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // This link passes type 2 to WebXieyiActivity.start, while the user agreement link above
        // passes 1.
        spannableBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // 处理《隐私政策》点击事件
                        WebXieyiActivity.start(getContext(),"2");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // 设置文字链颜色
                        ds.setColor(Color.parseColor("#1B91FF"));
                        // 取消下划线
                        ds.setUnderlineText(false);
                    }
                },
                40,  // 《隐私政策》开始位置
                40 + 6,  // 《隐私政策》结束位置
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );

        // 设置文本
        contentText.setHighlightColor(Color.TRANSPARENT);
        // A transparent highlight hides the flash when a link is tapped. LinkMovementMethod is
        // needed for the ClickableSpans to receive taps; without it the links would only be
        // coloured.
        contentText.setText(spannableBuilder);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

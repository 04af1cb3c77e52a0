/*
 * Builds the ShanYanUIConfig for the one-key login screen. It loads the drawables and inflates a
 * custom layout whose text link starts LoginActivity and then closes the auth activity. It picks
 * the first agreement page from the app_name string, then sets layout, text, color and privacy
 * options on a builder and returns the built config. The click listener keeps the context and uses
 * it later to start LoginActivity, so that context must still be able to start activities when the
 * link is tapped.
 */
package com.elnorio.weishangqushuiyin.util.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.ui.activity.LoginActivity;

import com.elnorio.weishangqushuiyin.R;

/**
 * 闪验一键登录界面配置
 */
public class LoginConfigFactory {

    /**
     * 构建一键登录界面配置
     */
    public static com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig buildLoginConfig(final Context context) {
        // 基础资源
        Drawable background = 
            context.getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable authBackground = 
            context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg);
        Drawable navReturnImg = 
            context.getResources().getDrawable(R.drawable.sy_back);
        Drawable logo = 
            context.getResources().getDrawable(R.drawable.lianxi_icon);

        // 自定义控件：跳转到普通登录页
        RelativeLayout relativeLayout = 
            (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_other_login, null);
        // The custom layout is centered horizontally and pinned to the parent bottom, with a
        // bottom margin of ScreenUtils.dp2px(context, 200).
        RelativeLayout.LayoutParams rp = 
            new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.setMargins(0, 0, 0, ScreenUtils.dp2px(context, 200.0F));
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(rp);

        TextView otherLogin = 
            relativeLayout.findViewById(R.id.other_login_text);
        otherLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // finishAuthActivity runs after startActivity, so the login page is requested
                // before the one-key page is closed.
                com.chuanglan.shanyan_sdk.OneKeyLoginManager 
                    .getInstance().finishAuthActivity();
            }
        });

        // 协议 URL
        String mAppName = context.getString(R.string.app_name);
        // The app_name resource decides the agreement asset. Each of the three listed names maps
        // to its own network_N.html file, and any other name falls back to network.html.
        String agreementUrl = "";
        if ("微商拼图".equals(mAppName)) {
            agreementUrl = "file:///android_asset/network_2.html";
        } else if ("去水印截图王".equals(mAppName)) {
            agreementUrl = "file:///android_asset/network_1.html";
        } else if ("微商百宝箱".equals(mAppName)) {
            agreementUrl = "file:///android_asset/network_3.html";
        } else {
            agreementUrl = "file:///android_asset/network.html";
        }

        // 构建配置
        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder builder = 
            new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder();
        builder.setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim");
        builder.setLightColor(true);
        builder.setNavColor(Color.parseColor("#ffffff"));
        builder.setNavText("");
        builder.setNavReturnBtnWidth(25);
        builder.setNavReturnBtnHeight(25);
        builder.setAuthBGImgPath(authBackground);
        builder.setDialogDimAmount(0.0F);
        builder.setNavReturnImgPath(navReturnImg);
        builder.setLightColor(true);
        builder.setFullScreen(true);
        builder.setLogoImgPath(logo);
        builder.setLogoWidth(110);
        builder.setLogoHeight(110);
        builder.setLogoOffsetY(100);
        builder.setLogoHidden(false);
        builder.setNumberColor(Color.parseColor("#333333"));
        builder.setNumFieldOffsetY(230);
        builder.setNumberSize(22);
        builder.setNumFieldHeight(50);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnImgPath(background);
        builder.setLogBtnTextSize(15);
        builder.setLogBtnHeight(45);
        builder.setLogBtnWidth(310);
        // The slogan offset is the height from ScreenUtils.getScreenHeight(context, true) minus
        // 100, so a height of 1920 gives 1820.
        builder.setSloganOffsetY(ScreenUtils.getScreenHeight(context, true) 
            - 100);
        // Every branch above sets agreementUrl, so it is never empty here.
        builder.setAppPrivacyOne("闪验用户协议", "" + agreementUrl);
        builder.setAppPrivacyTwo("闪验隐私政策", "file:///android_asset/privacy_sy.html");
        builder.setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#60C4FC"));
        builder.setPrivacyText("同意", "授权 \n 登陆注册代表您已同意", "&", "", "");
        builder.setPrivacyOffsetBottomY(30);
        builder.setPrivacyTextSize(10);
        builder.setPrivacyOffsetX(26);
        builder.setPrivacyOffsetGravityLeft(true);
        builder.setShanYanSloganHidden(true);
        builder.setStatusBarColor(Color.parseColor("#ffffff"));
        // The checkbox is shown with the two drawables below as its unchecked and checked images,
        // and setPrivacyState(false) sets its starting state.
        builder.setCheckBoxHidden(false);
        builder.setUncheckedImgPath(context.getResources()
            .getDrawable(R.drawable.sy_uncheck));
        builder.setCheckedImgPath(context.getResources()
            .getDrawable(R.drawable.sy_check));
        builder.setPrivacyState(false);

        // 添加自定义控件
        builder.addCustomView(relativeLayout, true, false, null);

        return builder.build();
    }
}

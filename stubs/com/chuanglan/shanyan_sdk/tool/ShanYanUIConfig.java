/*
 * Settings are only recorded here, and build copies the map into a config that nothing reads back,
 * whereas the Shanyan SDK draws its one-key login page from these settings.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Shanyan SDK's auth page theme, written from this app's calls: the builder keeps
 * each value under its setter's name.
 */
public class ShanYanUIConfig {

    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) { return put("activityTranslateAnim", new String[]{enterAnim, exitAnim}); }
        public Builder setLightColor(boolean light) { return put("lightColor", light); }
        public Builder setFullScreen(boolean fullScreen) { return put("fullScreen", fullScreen); }
        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setNavReturnImgPath(Drawable drawable) { return put("navReturnImgPath", drawable); }
        public Builder setAuthBGImgPath(Drawable drawable) { return put("authBGImgPath", drawable); }
        public Builder setDialogDimAmount(float amount) { return put("dialogDimAmount", amount); }
        public Builder setLogoImgPath(Drawable drawable) { return put("logoImgPath", drawable); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setNumFieldHeight(int height) { return put("numFieldHeight", height); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnImgPath(Drawable drawable) { return put("logBtnImgPath", drawable); }
        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setSloganOffsetY(int offsetY) { return put("sloganOffsetY", offsetY); }
        public Builder setShanYanSloganHidden(boolean hidden) { return put("shanYanSloganHidden", hidden); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", new int[]{baseColor, linkColor}); }
        public Builder setPrivacyText(String one, String two, String three, String four, String five) { return put("privacyText", new String[]{one, two, three, four, five}); }
        public Builder setPrivacyOffsetBottomY(int offsetY) { return put("privacyOffsetBottomY", offsetY); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setPrivacyOffsetX(int offsetX) { return put("privacyOffsetX", offsetX); }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return put("privacyOffsetGravityLeft", left); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setCheckBoxHidden(boolean hidden) { return put("checkBoxHidden", hidden); }
        public Builder setUncheckedImgPath(Drawable drawable) { return put("uncheckedImgPath", drawable); }
        public Builder setCheckedImgPath(Drawable drawable) { return put("checkedImgPath", drawable); }
        /**
         * Only the view is kept, under a single key, so a second call replaces the first. The
         * isFinish, inNavBar and listener arguments are dropped, so a tap never reaches
         * ShanYanCustomInterface.onClick as it does in the SDK.
         */
        public Builder addCustomView(View view, boolean isFinish, boolean inNavBar, ShanYanCustomInterface listener) { return put("customView", view); }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(new HashMap<>(values));
        }
    }
}

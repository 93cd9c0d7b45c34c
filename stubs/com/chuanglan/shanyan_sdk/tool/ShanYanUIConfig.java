// Stand-in for ShanYan one-key login's ShanYanUIConfig (com.chuanglan.shanyan_sdk, a sign-in service,
// not served): the login page's look, kept as named options.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ShanYan SDK draws its login page from these settings; this stub only records each builder
 * call, keyed by its method name, in a map that build copies and wraps read-only.
 */
public class ShanYanUIConfig {

    private final Map<String, Object> options;

    private ShanYanUIConfig(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(options);
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public static class Builder {

        private final Map<String, Object> options = new HashMap<>();

        private Builder put(String name, Object... values) {
            options.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(new HashMap<>(options));
        }

        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            // The ShanYan SDK keeps every view added this way, so several calls add several views;
            // here each call reuses the same map key, so only the last call's view remains.
            return put("addCustomView", view, isFinish, type, listener);
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("setAppPrivacyColor", baseColor, privacyColor);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", name, url);
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            return put("setAuthBGImgPath", drawable);
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return put("setAuthNavHidden", hidden);
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return put("setCheckBoxHidden", hidden);
        }

        public Builder setDialogDimAmount(float amount) {
            return put("setDialogDimAmount", amount);
        }

        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("setDialogTheme", isDialog, width, height, offsetX, offsetY, isBottom);
        }

        public Builder setLogBtnHeight(int height) {
            return put("setLogBtnHeight", height);
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return put("setLogBtnImgPath", drawable);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("setLogBtnOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("setLogBtnTextColor", color);
        }

        public Builder setLogBtnTextSize(int size) {
            return put("setLogBtnTextSize", size);
        }

        public Builder setLogoHeight(int height) {
            return put("setLogoHeight", height);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("setLogoHidden", hidden);
        }

        public Builder setLogoImgPath(Drawable drawable) {
            return put("setLogoImgPath", drawable);
        }

        public Builder setLogoOffsetY(int offsetY) {
            return put("setLogoOffsetY", offsetY);
        }

        public Builder setLogoWidth(int width) {
            return put("setLogoWidth", width);
        }

        public Builder setNavColor(int color) {
            return put("setNavColor", color);
        }

        public Builder setNavReturnBtnHeight(int height) {
            return put("setNavReturnBtnHeight", height);
        }

        public Builder setNavReturnBtnOffsetX(int offsetX) {
            return put("setNavReturnBtnOffsetX", offsetX);
        }

        public Builder setNavReturnBtnWidth(int width) {
            return put("setNavReturnBtnWidth", width);
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            return put("setNavReturnImgPath", drawable);
        }

        public Builder setNavText(String text) {
            return put("setNavText", text);
        }

        public Builder setNavTextColor(int color) {
            return put("setNavTextColor", color);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("setNumFieldOffsetY", offsetY);
        }

        public Builder setNumberColor(int color) {
            return put("setNumberColor", color);
        }

        public Builder setNumberSize(int size) {
            return put("setNumberSize", size);
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            return put("setOperatorPrivacyAtLast", atLast);
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            return put("setPrivacyOffsetBottomY", offsetY);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return put("setPrivacyOffsetGravityLeft", left);
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return put("setPrivacySmhHidden", hidden);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("setPrivacyState", checked);
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("setPrivacyText", text1, text2, text3, text4, text5);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("setPrivacyTextSize", size);
        }

        public Builder setSloganHidden(boolean hidden) {
            return put("setSloganHidden", hidden);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("setSloganOffsetY", offsetY);
        }

        public Builder setSloganTextColor(int color) {
            return put("setSloganTextColor", color);
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return put("setStatusBarHidden", hidden);
        }
    }
}

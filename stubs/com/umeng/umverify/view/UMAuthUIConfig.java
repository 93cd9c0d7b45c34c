// Stand-in for Umeng verify's UMAuthUIConfig (com.umeng.umsdk:uverify, a sign-in service, not
// served): the login page's look, kept as named options.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Only records each setter's values in a map under the setter's name, with two-argument setters
 * stored as a list, for getOptions to read; no login page is drawn from them, unlike the Umeng
 * SDK, whose config styles its login page.
 */
public class UMAuthUIConfig {

    private final Map<String, Object> options;

    private UMAuthUIConfig(Map<String, Object> options) {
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

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(options));
        }

        public Builder setScreenOrientation(int orientation) {
            return put("setScreenOrientation", orientation);
        }

        public Builder setWebNavColor(int color) {
            return put("setWebNavColor", color);
        }

        public Builder setWebNavTextColor(int color) {
            return put("setWebNavTextColor", color);
        }

        public Builder setLightColor(boolean light) {
            return put("setLightColor", light);
        }

        public Builder setNavText(String text) {
            return put("setNavText", text);
        }

        public Builder setNavColor(int color) {
            return put("setNavColor", color);
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            return put("setNavReturnImgDrawable", drawable);
        }

        public Builder setWebNavTextSizeDp(int size) {
            return put("setWebNavTextSizeDp", size);
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            return put("setLogoImgDrawable", drawable);
        }

        public Builder setLogBtnText(String text) {
            return put("setLogBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return put("setLogBtnTextColor", color);
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return put("setLogBtnTextSizeDp", size);
        }

        public Builder setSwitchAccText(String text) {
            return put("setSwitchAccText", text);
        }

        public Builder setSwitchAccTextColor(int color) {
            return put("setSwitchAccTextColor", color);
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return put("setSwitchAccTextSizeDp", size);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("setVendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("setVendorPrivacySuffix", suffix);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", name, url);
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return put("setPrivacyOperatorIndex", index);
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("setAppPrivacyColor", baseColor, privacyColor);
        }

        public Builder setPrivacyTextSizeDp(int size) {
            return put("setPrivacyTextSizeDp", size);
        }

        public Builder setPrivacyEnd(String text) {
            return put("setPrivacyEnd", text);
        }
    }
}

// Stand-in for the one-tap phone number login SDK: the auth page's look, kept as set.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * Each setter only records its argument under its own name, two-argument setters as an
         * Object array; nothing here reads the map back, whereas the SDK reads its config through
         * getters to style the auth page.
         */
        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            return set("setAppPrivacyColor", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            return set("setAppPrivacyOne", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyThree(String v0, String v1) {
            return set("setAppPrivacyThree", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            return set("setAppPrivacyTwo", new Object[]{v0, v1});
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            return set("setAuthPageActIn", new Object[]{v0, v1});
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            return set("setAuthPageActOut", new Object[]{v0, v1});
        }

        public Builder setCheckedImgPath(String v0) {
            return set("setCheckedImgPath", v0);
        }

        public Builder setDialogBottom(boolean v0) {
            return set("setDialogBottom", v0);
        }

        public Builder setDialogHeight(int v0) {
            return set("setDialogHeight", v0);
        }

        public Builder setHiddenLoading(boolean v0) {
            return set("setHiddenLoading", v0);
        }

        public Builder setLightColor(boolean v0) {
            return set("setLightColor", v0);
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable v0) {
            return set("setLogBtnBackgroundDrawable", v0);
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            return set("setLogBtnBackgroundPath", v0);
        }

        public Builder setLogBtnHeight(int v0) {
            return set("setLogBtnHeight", v0);
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            return set("setLogBtnMarginLeftAndRight", v0);
        }

        public Builder setLogBtnOffsetY(int v0) {
            return set("setLogBtnOffsetY", v0);
        }

        public Builder setLogBtnText(String v0) {
            return set("setLogBtnText", v0);
        }

        public Builder setLogBtnTextColor(int v0) {
            return set("setLogBtnTextColor", v0);
        }

        public Builder setLogBtnTextSizeDp(int v0) {
            return set("setLogBtnTextSizeDp", v0);
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            return set("setLogBtnToastHidden", v0);
        }

        public Builder setLogoHidden(boolean v0) {
            return set("setLogoHidden", v0);
        }

        public Builder setNavHidden(boolean v0) {
            return set("setNavHidden", v0);
        }

        public Builder setNumFieldOffsetY(int v0) {
            return set("setNumFieldOffsetY", v0);
        }

        public Builder setNumberColor(int v0) {
            return set("setNumberColor", v0);
        }

        public Builder setNumberSizeDp(int v0) {
            return set("setNumberSizeDp", v0);
        }

        public Builder setPageBackgroundPath(String v0) {
            return set("setPageBackgroundPath", v0);
        }

        public Builder setPrivacyAlertAlignment(int v0) {
            return set("setPrivacyAlertAlignment", v0);
        }

        public Builder setPrivacyAlertBackgroundColor(int v0) {
            return set("setPrivacyAlertBackgroundColor", v0);
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(android.graphics.drawable.Drawable v0) {
            return set("setPrivacyAlertBtnBackgroundImgDrawable", v0);
        }

        public Builder setPrivacyAlertBtnContent(String v0) {
            return set("setPrivacyAlertBtnContent", v0);
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] v0) {
            return set("setPrivacyAlertBtnGrivaty", v0);
        }

        public Builder setPrivacyAlertBtnHeigth(int v0) {
            return set("setPrivacyAlertBtnHeigth", v0);
        }

        public Builder setPrivacyAlertBtnTextColor(int v0) {
            return set("setPrivacyAlertBtnTextColor", v0);
        }

        public Builder setPrivacyAlertBtnTextSize(int v0) {
            return set("setPrivacyAlertBtnTextSize", v0);
        }

        public Builder setPrivacyAlertBtnTypeface(android.graphics.Typeface v0) {
            return set("setPrivacyAlertBtnTypeface", v0);
        }

        public Builder setPrivacyAlertBtnWidth(int v0) {
            return set("setPrivacyAlertBtnWidth", v0);
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean v0) {
            return set("setPrivacyAlertCloseBtnShow", v0);
        }

        public Builder setPrivacyAlertContentAlignment(int v0) {
            return set("setPrivacyAlertContentAlignment", v0);
        }

        public Builder setPrivacyAlertContentBaseColor(int v0) {
            return set("setPrivacyAlertContentBaseColor", v0);
        }

        public Builder setPrivacyAlertContentColor(int v0) {
            return set("setPrivacyAlertContentColor", v0);
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v0) {
            return set("setPrivacyAlertContentHorizontalMargin", v0);
        }

        public Builder setPrivacyAlertContentTextSize(int v0) {
            return set("setPrivacyAlertContentTextSize", v0);
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v0) {
            return set("setPrivacyAlertContentVerticalMargin", v0);
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) {
            return set("setPrivacyAlertCornerRadiusArray", v0);
        }

        public Builder setPrivacyAlertHeight(int v0) {
            return set("setPrivacyAlertHeight", v0);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) {
            return set("setPrivacyAlertIsNeedAutoLogin", v0);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v0) {
            return set("setPrivacyAlertIsNeedShow", v0);
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean v0) {
            return set("setPrivacyAlertMaskIsNeedShow", v0);
        }

        public Builder setPrivacyAlertTitleColor(int v0) {
            return set("setPrivacyAlertTitleColor", v0);
        }

        public Builder setPrivacyAlertTitleContent(String v0) {
            return set("setPrivacyAlertTitleContent", v0);
        }

        public Builder setPrivacyAlertTitleTextSize(int v0) {
            return set("setPrivacyAlertTitleTextSize", v0);
        }

        public Builder setPrivacyAlertTitleTypeface(android.graphics.Typeface v0) {
            return set("setPrivacyAlertTitleTypeface", v0);
        }

        public Builder setPrivacyAlertWidth(int v0) {
            return set("setPrivacyAlertWidth", v0);
        }

        public Builder setPrivacyConectTexts(String[] v0) {
            return set("setPrivacyConectTexts", v0);
        }

        public Builder setPrivacyEnd(String v0) {
            return set("setPrivacyEnd", v0);
        }

        public Builder setPrivacyOperatorIndex(int v0) {
            return set("setPrivacyOperatorIndex", v0);
        }

        public Builder setPrivacyState(boolean v0) {
            return set("setPrivacyState", v0);
        }

        public Builder setProtocolGravity(int v0) {
            return set("setProtocolGravity", v0);
        }

        public Builder setScreenOrientation(int v0) {
            return set("setScreenOrientation", v0);
        }

        public Builder setSloganHidden(boolean v0) {
            return set("setSloganHidden", v0);
        }

        public Builder setStatusBarColor(int v0) {
            return set("setStatusBarColor", v0);
        }

        public Builder setStatusBarUIFlag(int v0) {
            return set("setStatusBarUIFlag", v0);
        }

        public Builder setSwitchAccHidden(boolean v0) {
            return set("setSwitchAccHidden", v0);
        }

        public Builder setUncheckedImgPath(String v0) {
            return set("setUncheckedImgPath", v0);
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            return set("setVendorPrivacyPrefix", v0);
        }

        public Builder setVendorPrivacySuffix(String v0) {
            return set("setVendorPrivacySuffix", v0);
        }

        public Builder setWebNavColor(int v0) {
            return set("setWebNavColor", v0);
        }

        public Builder setWebNavTextSizeDp(int v0) {
            return set("setWebNavTextSizeDp", v0);
        }

        public Builder setWebViewStatusBarColor(int v0) {
            return set("setWebViewStatusBarColor", v0);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}

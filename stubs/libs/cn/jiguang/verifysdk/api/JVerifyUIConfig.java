/*
 * Stand-in for the JVerification Android SDK (cn.jiguang.verifysdk.api.JVerifyUIConfig), a plain
 * stand-in: the look of the carrier's one-tap sign-in page, built with the setters the app uses and
 * kept as name/value settings.
 */
package cn.jiguang.verifysdk.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each Builder setter stores its value under the setter's name without "set", with the two privacy
 * colours kept as an int pair and the privacy text as a four-item list; build copies the map into
 * an unmodifiable one, so later setter calls on the same Builder leave a built config unchanged.
 */
public class JVerifyUIConfig {

    private final Map<String, Object> settings;

    private JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    /** Every value the builder was given, by setter name without "set". */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setSloganTextColor(int color) { return put("SloganTextColor", color); }

        public Builder setLogoOffsetY(int offsetY) { return put("LogoOffsetY", offsetY); }

        public Builder setNumFieldOffsetY(int offsetY) { return put("NumFieldOffsetY", offsetY); }

        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }

        public Builder setLogoImgPath(String path) { return put("LogoImgPath", path); }

        public Builder setNavTransparent(boolean transparent) { return put("NavTransparent", transparent); }

        public Builder setNavReturnImgPath(String path) { return put("NavReturnImgPath", path); }

        public Builder setCheckedImgPath(String path) { return put("CheckedImgPath", path); }

        public Builder setNumberColor(int color) { return put("NumberColor", color); }

        public Builder setLogBtnImgPath(String path) { return put("LogBtnImgPath", path); }

        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }

        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }

        public Builder setLogBtnOffsetY(int offsetY) { return put("LogBtnOffsetY", offsetY); }

        public Builder setLogBtnWidth(int width) { return put("LogBtnWidth", width); }

        public Builder setLogBtnHeight(int height) { return put("LogBtnHeight", height); }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            return put("AppPrivacyColor", new int[]{baseColor, clauseColor});
        }

        public Builder setPrivacyText(String beforeText, String firstJoint, String secondJoint, String endText) {
            return put("PrivacyText", Arrays.asList(beforeText, firstJoint, secondJoint, endText));
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("PrivacyCheckboxHidden", hidden); }

        public Builder setPrivacyTextCenterGravity(boolean center) { return put("PrivacyTextCenterGravity", center); }

        public Builder setPrivacyTextSize(int size) { return put("PrivacyTextSize", size); }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(settings);
        }
    }
}

/*
 * Holds only string constants: named keys first, then numeric code values. Every field is public
 * static final, so callers inline the strings at compile time, and changing a value only reaches
 * callers that are recompiled. All values are lowercase except the four ad event names. Java
 * string comparison is case-sensitive, so those capitals must be kept exactly as written.
 */
package com.telbenex.base.userbehavior;

public class BehaviorKeys {
    //themekeys
    public static final String ACTION = "action";
    public static final String INLET = "inlet";
    public static final String SHOW_CASE = "showcase";
    public static final String SHOW_LINE = "showline";
    public static final String CLICK = "click";
    public static final String IN_TIME = "intime";
    public static final String THEME_ID = "themeid";
    public static final String CLICK_TIME = "clktime";
    public static final String SHOW_RESULT = "showresult";
    public static final String IS_CLICK = "isclick";
    public static final String IS_SHOW = "isshow";
    public static final String BIG_THEME = "bigtheme";
    /**
     * These four keys differ only in their prefix, so a typo in a prefix silently produces a
     * different key rather than an error.
     */
    public static final String CML_INSTALLED = "cmlinstalled";
    public static final String CM_INSTALLED = "cminstalled";
    public static final String HD_INSTALLED = "hdinstalled";
    public static final String LOCKER_INSTALLED = "lockerinstalled";

    /**
     * General keys with plain single-word values, unlike the underscore-joined beautify_ names
     * further down.
     */
    public static final String CODE = "code";
    public static final String SOURCE = "source";
    public static final String RESULT = "result";
    public static final String CONTEXT = "context";
    public static final String CLASS = "class";
    public static final String PLACE = "place";
    public static final String STATUS = "status";
    public static final String URL = "url";
    public static final String WINDOW_SHOW = "windowshow";
    /**
     * Up to the ad names, values start with beautify_ and join words with underscores.
     * BEAUTIFY_PRIVACY_REQUEST runs privacyrequest together and BEAUTIFY_THEME_SHOW_RESULT uses
     * showresult, so a value cannot be derived from its field name.
     */
    public static final String BEAUTIFY_THEME_SET = "beautify_theme_set";
    public static final String BEAUTIFY_REFERRER = "beautify_referrer";
    public static final String RETENTION_SHOW = "retentionshow";
    public static final String RETENTION_CLICK = "retentionclick";
    public static final String FIRST_CLICK = "firstclick";
    public static final String SECOND_CLICK = "secondclick";
    public static final String BEAUTIFY_THEMEAPK_RESULT_POPUPS = "beautify_themeapk_result_popups";
    public static final String BEAUTIFY_THEME_SOURCE = "beautify_theme_source";
    public static final String BEAUTIFY_THEME_DETAIL = "beautify_theme_detail";
    public static final String BEAUTIFY_THEME_RESULT = "beautify_theme_result";
    public static final String BEAUTIFY_THEME_OPEN = "beautify_theme_open";
    public static final String BEAUTIFY_THEME_BACK_CLICK = "beautify_theme_back_click";
    public static final String BEAUTIFY_PRIVACY_REQUEST = "beautify_privacyrequest";
    public static final String BEAUTIFY_PRIVACY = "beautify_privacy";
    public static final String BEAUTIFY_THEME_SHOW_RESULT = "beautify_theme_showresult";
    public static final String BEAUTIFY_THEME_RESULT_LINE = "beautify_theme_result_line";
    /**
     * These four keep the capitals in adSDK and the trailing AD, and must be matched exactly.
     */
    public static final String BEAUTIFY_THEME_AD_SHOW = "beautify_theme_adSDK_showAD";
    public static final String BEAUTIFY_THEME_AD_LOAD = "beautify_theme_adSDK_LoadAD";
    public static final String BEAUTIFY_THEME_AD_RETURN = "beautify_theme_adSDK_ReturnAD";
    public static final String BEAUTIFY_THEME_AD_CLICK = "beautify_theme_adSDK_clickAD";

    public static final String LOAD_TIME = "loadtime";

    /**
     * RESULT_VALUE and PARAM_VALUE are the same string, "value", so equals() cannot tell them
     * apart and either yields the same key.
     */
    public static final String RESULT_VALUE = "value";
    public static final String PARAM_VALUE = "value";


    /**
     * Each CODE_n holds the decimal text of n; for example, CODE_7 is "7", and
     * Integer.parseInt(CODE_12) returns 12.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13= "13";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_17 = "17";
    public static final String CODE_18 = "18";
    /**
     * The sequence skips 19 to 21 here and 33 to 39 before CODE_40, so no constants exist for
     * those numbers.
     */
    public static final String CODE_22 = "22";
    public static final String CODE_23 = "23";
    public static final String CODE_24 = "24";
    public static final String CODE_25 = "25";
    public static final String CODE_26 = "26";
    public static final String CODE_27 = "27";
    public static final String CODE_28 = "28";
    public static final String CODE_29 = "29";
    public static final String CODE_30 = "30";
    public static final String CODE_31 = "31";
    public static final String CODE_32 = "32";
    public static final String CODE_40 = "40";

}

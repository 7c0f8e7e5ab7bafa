/*
 * Holds string constants only: key names, user identifier labels and ad lifecycle event names,
 * grouped by ad format, with no behavior of their own.
 */
package com.qq.ads.constant;

public class AdsState {
    /**
     * The six show keys use lowercase values prefixed with "kkad_", one for each of the banner,
     * interstitial, reward, splash, native and interstitial-page formats.
     */
    public static final String KKAD_BANNER_SHOW          = "kkad_banner_show";
    public static final String KKAD_INTERS_SHOW          = "kkad_inters_show";
    public static final String KKAD_REWARD_SHOW          = "kkad_reward_show";
    public static final String KKAD_SPLASH_SHOW          = "kkad_splash_show";
    public static final String KKAD_NATIVE_SHOW          = "kkad_native_show";
    public static final String KKAD_INTERSPAGE_SHOW      = "kkad_interspage_show";
    /**
     * The values here are labels, not identifiers; THINKING_USER_IDFA carries the text "KKID", so
     * anything comparing by value sees that string rather than the constant name.
     */
    public static final String THINKING_USER_IMEI = "IMEI";
    public static final String THINKING_USER_OAID = "OAID";
    public static final String THINKING_USER_IDFA = "KKID";
    /**
     * The keys from here to KK_PACKAGE_NAME are lowercase names; the four *_IM_TIMES keys cover
     * banner, interstitial, reward and splash, with no native counterpart.
     */
    public static final String IS_LOCAL_CONFIG = "isLocalConfig";
    public static final String BANNER_IM_TIMES = "banner_im_times";
    public static final String INTER_IM_TIMES = "inter_im_times";
    public static final String REWARD_IM_TIMES = "reward_im_times";
    public static final String SPLASH_IM_TIMES = "splash_im_times";
    public static final String DEBUG_USER = "debug_user";
    public static final String INSTALL_STORE = "install_store";
    public static final String KK_CHANNEL_NAME = "kk_channel_name";
    public static final String KK_PACKAGE_NAME = "kk_packagename";

    /**
     * From here on most event constants have a value equal to their own name, so the name and the
     * stored text match.
     */
    public static final String INTERSPAGE_LOADED        = "INTERSPAGE_LOADED";
    public static final String INTERSPAGE_FAILED        = "INTERSPAGE_FAILED";
    public static final String INTERSPAGE_SHOW          = "INTERSPAGE_SHOW";
    public static final String INTERSPAGE_CLICK         = "INTERSPAGE_CLICK";
    public static final String INTERSPAGE_CLOSE         = "INTERSPAGE_CLOSE";
    public static final String INTERSPAGE_OPEN          = "INTERSPAGE_OPEN";
    public static final String INTERSPAGE_PLAY_ERROR    = "INTERSPAGE_PLAY_ERROR";
    /**
     * Initialization events: one marker for starting and one each for failure and success.
     */
    public static final String INIT_ADS   = "INIT_ADS";
    public static final String INIT_FAIL  = "INIT_FAIL";
    public static final String INIT_SUCCEED = "INIT_SUCCEED";
    public static final String BANNER_LOADED       = "BANNER_LOADED";
    public static final String BANNER_FAILED       = "BANNER_FAILED";
    public static final String BANNER_IMPRESSION    = "BANNER_IMPRESSION";
    public static final String BANNER_CLICK        = "BANNER_CLICK";
    public static final String NATIVE_REQUEST = "NATIVE_REQUEST";
    public static final String NATIVE_LOADED = "NATIVE_LOADED";
    public static final String NATIVE_FAILED = "NATIVE_FAILED";
    public static final String NATIVE_IMPRESSION = "NATIVE_IMPRESSION";
    public static final String NATIVE_CLICK = "NATIVE_CLICK";
    public static final String NATIVE_OPEN = "NATIVE_OPEN";
    public static final String NATIVE_CLOSE = "NATIVE_CLOSE";
    /**
     * NATIVE_TYPE breaks the pattern: its value is the lowercase key "type", a parameter name
     * rather than an event name.
     */
    public static final String NATIVE_TYPE  = "type";
    public static final String INTERSTITIAL_LOADED        = "INTERSTITIAL_LOADED";
    public static final String INTERSTITIAL_FAILED        = "INTERSTITIAL_FAILED";
    public static final String INTERSTITIAL_SHOW          = "INTERSTITIAL_SHOW";
    public static final String INTERSTITIAL_CLICK         = "INTERSTITIAL_CLICK";
    public static final String INTERSTITIAL_CLOSE         = "INTERSTITIAL_CLOSE";
    public static final String INTERSTITIAL_OPEN = "INTERSTITIAL_OPEN";
    public static final String INTERSTITIAL_PLAY_ERROR  = "INTERSTITIAL_PLAY_ERROR";
    /**
     * The reward group is the largest, adding request, user-reward and complete events beyond the
     * load, fail, open, click, show, close and play-error set.
     */
    public  static final String REWARD_LOADED  = "REWARD_LOADED";
    public  static final String REWARD_FAILED  = "REWARD_FAILED";
    public  static final String REWARD_OPEN    = "REWARD_OPEN";
    public  static final String REWARD_CLICK    = "REWARD_CLICK";
    public  static final String REWARD_REQUEST = "REWARD_REQUEST";
    public  static final String REWARD_SHOW    = "REWARD_SHOW";
    public  static final String REWARD_CLOSE   = "REWARD_CLOSE";
    public  static final String USER_REWARD    = "USER_REWARD";
    public  static final String REWARD_PLAY_ERROR  = "REWARD_PLAY_ERROR";
    public  static final String REWARD_COMPLETE     = "REWARD_COMPLETE";
    public  static final String SPLASH_REQUEST    =  "SPLASH_REQUEST";
    /**
     * SPLASH_SHOW holds "SPLASH_IMPRESSION", so the stored text differs from the constant name;
     * match on the value, not the name.
     */
    public  static final String SPLASH_SHOW       =  "SPLASH_IMPRESSION";
    public  static final String SPLASH_LOADED     =  "SPLASH_LOADED";
    public  static final String SPLASH_FAILED     =  "SPLASH_FAILED";
    public  static final String SPLASH_CLICK     =  "SPLASH_CLICK";
    /**
     * IMPRESSION_DATA is mixed case, while LTV_IMPRESSION_DATA equals its own name.
     */
    public static final String IMPRESSION_DATA  = "ImpressionData";
    public static final String LTV_IMPRESSION_DATA  = "LTV_IMPRESSION_DATA";
    public static final String GDPR_STATUS   = "kk_gdpr_status";
    /**
     * The remaining constants are short camel-case or lowercase parameter keys, such as
     * "loadTime", "errorCode" and "state", rather than event names.
     */
    public static final String LOAD_TIME    = "loadTime";
    public static final String ERROR_CODE   = "errorCode";
    public static final String LOAD_STATE   = "state";
    public static final String LOAD_COUNT   = "times";
    public static final String KKAD_AD_TYPE  = "ad_type";
    public static final String IS_RECYCLE      = "isRecycle";
    public static final String DURATION        = "duration";
}

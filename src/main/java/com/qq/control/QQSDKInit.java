/*
 * Reads the bundled JSON configuration through ConfigurationList and uses it to start the
 * analytics, A/B test, attribution and ad SDK wrappers. Each entry point is guarded by a static
 * one-shot flag, so a repeat call returns early. init runs the analytics, ad and A/B steps
 * together; initAnalytics, initAttribution and the two initAds overloads run parts of that work on
 * their own. initAnalytics shares its flag with init, and the initAds overloads share a separate
 * one. Ad setup checks the first ad entry against the configured country, stores its key, type and
 * slot ids in preferences, and starts the ad wrapper. purchaseVerification posts a purchase
 * asynchronously and reports the outcome to an optional listener and, as JSON, through
 * AdsCallbackCenter.
 */
package com.qq.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.control.http.HttpAfManager;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.Loggers;
import com.qq.tools.ToolsUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Singleton holder for SDK start-up. The three static flags belong to the class rather than to the
 * instance, so they hold for the whole process.
 */
public class QQSDKInit {
    private static final String TAG = "InitControl";
    /**
     * Set by both init and initAnalytics, so whichever of the two runs first makes the other
     * return at its guard. Nothing in this class clears it.
     */
    private static boolean isInit = false;
    /**
     * Guards initAttribution only. It is independent of the other two flags.
     */
    private static boolean isInitAtt = false;
    /**
     * Shared by both initAds overloads, so only the first call to either overload does any work.
     * init never sets this flag, which means a later initAds call still performs ad setup.
     */
    private static boolean isInitAds = false;
    /**
     * Created on the first call to instance() and reused on every later call.
     */
    private static QQSDKInit QQSDKInitInstance;
    /**
     * Set through setPurchaseVerificationListener and read inside the asynchronous HTTP callbacks.
     * It may be null, so each use is guarded.
     */
    private PurchaseVerificationListener purchaseVerificationListener;

    /**
     * Creates the object lazily on the first call and then returns the same reference each time.
     */
    public static QQSDKInit instance() {
        if (QQSDKInitInstance == null) {
            QQSDKInitInstance = new QQSDKInit();
        }
        return QQSDKInitInstance;
    }

    /**
     * 初始化数仓和ABTest
     */
    public void initAnalytics() {
        // Because of the short-circuiting ||, readConfigJsonAssets is invoked before the flag is
        // tested, on every call. A failed read and an earlier initialisation both end here with
        // the same log text.
        if (!ConfigurationList.readConfigJsonAssets() || isInit) {
            Loggers.LogE(TAG, "配置文件为空，请检查重新配置再初始化。");
            return;
        }
        //只初始化一次
        isInit = true;
        //数仓
        if (ConfigurationList.getJsonRootBean().getThinking() != null && ConfigurationList.getJsonRootBean().getThinking().getIsEnable()) {
            // All three analytics fields must be non-empty. If any one is missing, only analytics
            // is skipped, and the A/B step below still runs.
            if (!TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getAppId()) &&
                    !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getAppName()) &&
                    !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getUrl())) {
                //数仓初始化
                QQSDKAnalytics.instance().checkAnalytics();
                // checkAnalytics is called right before initThinkingData, the same order init
                // uses. The application object comes from ToolsUtil, not from an Activity.
                QQSDKAnalytics.instance().initThinkingData(ToolsUtil.getApplication(),
                        ConfigurationList.getJsonRootBean().getThinking().getAppName(),
                        ConfigurationList.getJsonRootBean().getThinking().getAppId(),
                        ConfigurationList.getJsonRootBean().getThinking().getUrl());
            } else {
                Loggers.LogE(TAG, "数仓配置参数不正确，请检查重新配置再初始化。");
            }
        } else {
            // Reached when the analytics section is absent or its enable flag is false.
            Loggers.LogE(TAG, "数仓配置不接入，不进行初始化。");
        }

        //ABTest初始化
        if (ConfigurationList.getJsonRootBean().isEnableConfig()) {
            // Depends only on isEnableConfig, not on whether analytics started above.
            ABTest.instance().initAB();
        }
    }

    /**
     * 初始化
     */
    public void init(Activity activity) {
        // Same guard and flag as initAnalytics, so init and initAnalytics are alternatives. If
        // both are called, only the first one does anything.
        if (!ConfigurationList.readConfigJsonAssets() || isInit) {
            Loggers.LogE(TAG, "配置文件为空，请检查重新配置再初始化。");
            return;
        }
        //只初始化一次
        isInit = true;
        //数仓
        if (ConfigurationList.getJsonRootBean().getThinking() != null && ConfigurationList.getJsonRootBean().getThinking().getIsEnable()) {
            // Same analytics block as in initAnalytics. Failures here are logged but do not stop
            // the ad and A/B steps that follow.
            if (!TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getAppId()) &&
                    !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getAppName()) &&
                    !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getThinking().getUrl())) {
                //数仓初始化
                QQSDKAnalytics.instance().checkAnalytics();
                QQSDKAnalytics.instance().initThinkingData(ToolsUtil.getApplication(),
                        ConfigurationList.getJsonRootBean().getThinking().getAppName(),
                        ConfigurationList.getJsonRootBean().getThinking().getAppId(),
                        ConfigurationList.getJsonRootBean().getThinking().getUrl());
            } else {
                Loggers.LogE(TAG, "数仓配置参数不正确，请检查重新配置再初始化。");
            }
        } else {
            Loggers.LogE(TAG, "数仓配置不接入，不进行初始化。");
        }

        //广告
        if (ConfigurationList.getJsonRootBean().getAds() != null
                && ConfigurationList.getJsonRootBean().getAds().getIsEnable()) {
            //按地区校验广告平台类型
            if (ConfigurationList.getJsonRootBean().getAds().getList().get(0) != null) {
                // The country value is lowercased with Locale.ROOT, so "CN" and "cn" both select
                // this branch. Here the first entry's lowercased type must contain one of the two
                // listed substrings. A mismatch returns from init at once, which also skips the
                // A/B step at the end.
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("cn")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("sigmob") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("topon"))) {
                        Loggers.LogE(TAG, "广告配置异常，国内广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国内广告。");
                    }
                }
                // This is a separate if, but one country string cannot equal both values, so at
                // most one of the two checks applies. Any other country value skips both checks
                // and goes straight to the key test.
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("gp")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("max") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("admob"))) {
                        Loggers.LogE(TAG, "广告配置异常，国外广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国外广告。");
                    }
                }

                // Only list element 0 is read; further entries are ignored. An empty key or type
                // logs and skips the SDK start and slot ids but does not return, so A/B
                // initialisation still runs.
                if (TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey()) ||
                        TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType())) {
                    Loggers.LogE(TAG, "sigmob配置参数不正确，请检查重新配置再初始化。");
                } else {
                    //广告key和广告类型写入本地存储中
                    CommPrefersUtils.setStringByKey("ADS_APP_KEY", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey());
                    // The key and type are written under the fixed preference keys "ADS_APP_KEY"
                    // and "adType" before QQSDKAds is started.
                    CommPrefersUtils.setStringByKey("adType", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType());
                    //广告SDK初始化
                    QQSDKAds.instance().checkAds();
                    // checkAds is called before init, and the caller's Activity is passed through
                    // unchanged.
                    QQSDKAds.instance().init(activity);
                    //广告位
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId() != null) {
                        // Each slot id is written only when it is non-null. A missing id causes no
                        // write, so any id stored by an earlier run is left as it was.
                        CommPrefersUtils.setAdBannerId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId() != null) {
                        CommPrefersUtils.setAdInterstitialId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId() != null) {
                        CommPrefersUtils.setAdRewardId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId() != null) {
                        CommPrefersUtils.setAdSplashId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId() != null) {
                        CommPrefersUtils.setAdNativeId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId());
                    }
                }

            } else {
                // Reached when the first list element is null.
                Loggers.LogE(TAG, "sigmob配置为空，不进行初始化。");
            }

        } else {
            Loggers.LogE(TAG, "广告配置不接入，不进行初始化。");
        }

        //ABTest初始化
        if (ConfigurationList.getJsonRootBean().isEnableConfig()) {
            // Runs after ad setup unless one of the country checks returned early.
            ABTest.instance().initAB();
        }
    }


    /**
     * 初始化归因
     */
    public void initAttribution() {
        // Uses its own flag, so attribution can start whether or not init or initAnalytics has
        // run.
        if (!ConfigurationList.readConfigJsonAssets() || isInitAtt) {
            Loggers.LogE(TAG, "配置文件为空，请检查重新配置再初始化。");
            return;
        }
        //只初始化一次
        isInitAtt = true;
        //归因
        if (ConfigurationList.getJsonRootBean().getAttribution() != null
                && ConfigurationList.getJsonRootBean().getAttribution().getIsEnable()) {
            // Only the first attribution entry is examined, and its lowercased type must equal
            // "af" exactly. For example, "AF" passes, but "af-x" falls to the else branch.
            if (ConfigurationList.getJsonRootBean().getAttribution().getList().get(0).getType().toLowerCase(Locale.ROOT).equals("af")) {
                if (!TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAttribution().getList().get(0).getAppKey())) {
                    //归因初始化
                    QQSDKAttribution.instance().checkAttribution();
                    // The wrapper receives the application object and the entry's app key. It is
                    // started only after checkAttribution.
                    QQSDKAttribution.instance().initAppsFlyer(ToolsUtil.getApplication(), ConfigurationList.getJsonRootBean().getAttribution().getList().get(0).getAppKey());
                } else {
                    Loggers.LogE(TAG, "AF配置参数不正确，请检查重新配置再初始化。");
                }
            } else {
                // Logged for any type other than "af", not only when the entry is empty.
                Loggers.LogE(TAG, "AF配置为空，不进行初始化。");
            }
        } else {
            Loggers.LogE(TAG, "归因配置不接入，不进行初始化。");
        }
    }


    /**
     * 初始化广告
     */
    public void initAds(Activity activity) {
        // isInitAds is shared with the two-argument overload, so calling one overload blocks the
        // other. init does not consult this flag.
        if (!ConfigurationList.readConfigJsonAssets() || isInitAds) {
            Loggers.LogE(TAG, "配置文件为空，请检查重新配置再初始化。");
            return;
        }
        //只初始化一次
        isInitAds = true;
        //广告
        if (ConfigurationList.getJsonRootBean().getAds() != null
                && ConfigurationList.getJsonRootBean().getAds().getIsEnable()) {
            //按地区校验广告平台类型
            if (ConfigurationList.getJsonRootBean().getAds().getList().get(0) != null) {
                // Same country validation as in init. A mismatch returns immediately; here nothing
                // else would follow anyway.
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("cn")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("sigmob") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("topon"))) {
                        Loggers.LogE(TAG, "广告配置异常，国内广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国内广告。");
                    }
                }
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("gp")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("max") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("admob"))) {
                        Loggers.LogE(TAG, "广告配置异常，国外广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国外广告。");
                    }
                }
                // The same key and type test as in init. On failure nothing is stored and no SDK
                // starts.
                if (TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey()) ||
                        TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType())) {
                    Loggers.LogE(TAG, "sigmob配置参数不正确，请检查重新配置再初始化。");
                } else {
                    //广告key和广告类型写入本地存储中
                    CommPrefersUtils.setStringByKey("ADS_APP_KEY", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey());
                    CommPrefersUtils.setStringByKey("adType", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType());
                    //广告SDK初始化
                    QQSDKAds.instance().checkAds();
                    // Same start-up order as in init: preferences are written, then checkAds runs,
                    // then init with the Activity. Slot ids are stored after the SDK init call
                    // returns.
                    QQSDKAds.instance().init(activity);
                    //广告位
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId() != null) {
                        CommPrefersUtils.setAdBannerId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId() != null) {
                        CommPrefersUtils.setAdInterstitialId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId() != null) {
                        CommPrefersUtils.setAdRewardId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId() != null) {
                        CommPrefersUtils.setAdSplashId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId() != null) {
                        CommPrefersUtils.setAdNativeId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId());
                    }
                }
            } else {
                // Reached when ad list element 0 is null.
                Loggers.LogE(TAG, "sigmob配置为空，不进行初始化。");
            }
        } else {
            Loggers.LogE(TAG, "广告配置不接入，不进行初始化。");
        }
    }

    /**
     * 初始化广告，附加参数透传给广告SDK初始化
     */
    public void initAds(Activity activity, boolean isInter) {
        // Same guard and flag as the one-argument overload.
        if (!ConfigurationList.readConfigJsonAssets() || isInitAds) {
            Loggers.LogE(TAG, "配置文件为空，请检查重新配置再初始化。");
            return;
        }
        //只初始化一次
        isInitAds = true;
        //广告
        if (ConfigurationList.getJsonRootBean().getAds() != null
                && ConfigurationList.getJsonRootBean().getAds().getIsEnable()) {
            //按地区校验广告平台类型
            if (ConfigurationList.getJsonRootBean().getAds().getList().get(0) != null) {
                // Same country validation as the other ad paths. A mismatch ends the call.
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("cn")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("sigmob") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("topon"))) {
                        Loggers.LogE(TAG, "广告配置异常，国内广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国内广告。");
                    }
                }
                if (ConfigurationList.getJsonRootBean().getCountry().toLowerCase(Locale.ROOT).equals("gp")) {
                    if (!(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("max") ||
                            ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType().toLowerCase(Locale.ROOT).contains("admob"))) {
                        Loggers.LogE(TAG, "广告配置异常，国外广告对应异常,请重新配置再初始化。");
                        return;
                    } else {
                        Loggers.LogE(TAG, "广告配置正常，为国外广告。");
                    }
                }

                // Only list element 0 is checked. Both its key and its type must be non-empty.
                if (TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey()) ||
                        TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType())) {
                    Loggers.LogE(TAG, "sigmob配置参数不正确，请检查重新配置再初始化。");
                } else {
                    //广告key和广告类型写入本地存储中
                    CommPrefersUtils.setStringByKey("ADS_APP_KEY", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getAppKey());
                    CommPrefersUtils.setStringByKey("adType", ConfigurationList.getJsonRootBean().getAds().getList().get(0).getType());
                    //广告SDK初始化
                    QQSDKAds.instance().checkAds();
                    // This is the only line that differs from the one-argument overload: isInter
                    // is forwarded to QQSDKAds.init.
                    QQSDKAds.instance().init(activity, isInter);
                    //广告位
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId() != null) {
                        CommPrefersUtils.setAdBannerId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getBannerId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId() != null) {
                        CommPrefersUtils.setAdInterstitialId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getInterId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId() != null) {
                        CommPrefersUtils.setAdRewardId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getRewardId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId() != null) {
                        CommPrefersUtils.setAdSplashId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getSplashId());
                    }
                    if (ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId() != null) {
                        // As in the other paths, slot ids are written only when non-null.
                        CommPrefersUtils.setAdNativeId(ConfigurationList.getJsonRootBean().getAds().getList().get(0).getNativeId());
                    }
                }
            } else {
                Loggers.LogE(TAG, "sigmob配置为空，不进行初始化。");
            }
        } else {
            Loggers.LogE(TAG, "广告配置不接入，不进行初始化。");
        }
    }


    /**
     * 设置Unity端日志级别
     *
     * @param level 日志级别
     */
    public void setUnityLogLevel(int level) {
        // The level is sent as its decimal string under the SetLogLevel method name; for example,
        // 3 becomes "3".
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.SetLogLevel.toString(), String.valueOf(level));
    }

    /**
     * Callback for purchaseVerification. In this class the state is 1 for a 2xx response, -1 for a
     * network failure or a non-2xx status, and 0 in debug builds.
     */
    public interface PurchaseVerificationListener {
        void onPurchaseVerificationResult(String productId, int state, String message);
    }

    /**
     * 设置支付验证结果监听
     */
    public void setPurchaseVerificationListener(PurchaseVerificationListener listener) {
        // Replaces any previously set listener. Passing null disables the listener callbacks, but
        // the AdsCallbackCenter messages are still sent.
        this.purchaseVerificationListener = listener;
    }

    /**
     * 支付结果验证
     *
     * @param product_id 交易产品的id
     * @param token      交易凭证
     * @param order_type 订单类型
     */
    public void purchaseVerification(String product_id, String token, int order_type) {
        Loggers.LogE("product_id===" + product_id + "，token" + token + "，order_type" + order_type);
        // In a debug build no request is made. The listener gets state 0 with an empty message,
        // while the host message carries -1, so the two channels report different state values.
        if (com.priletec.tools.BuildConfig.DEBUG) {
            Loggers.LogE("测试环境不生效，请切换到正式环境debug_model==" + com.priletec.tools.BuildConfig.DEBUG);
            if (this.purchaseVerificationListener != null)
                this.purchaseVerificationListener.onPurchaseVerificationResult(product_id, 0, "");
            sendPayResultMessage(product_id, -1, "");
            return;
        }
        // Every value is stored as a string, so order_type is converted with String.valueOf. The
        // af_id, af_attribution and distinct_id values come from the analytics and attribution
        // wrappers at call time.
        Map<String, String> attributionMap = new HashMap<>();
        attributionMap.put("product_id", product_id);
        attributionMap.put("package_name", ToolsUtil.getPackageName());
        attributionMap.put("token", token);
        attributionMap.put("af_id", QQSDKAnalytics.instance().getAfId());
        attributionMap.put("order_type", String.valueOf(order_type));
        attributionMap.put("af_attribution", QQSDKAttribution.instance().getAfConversionData());
        attributionMap.put("distinct_id", QQSDKAnalytics.instance().getDistinctId());
        attributionMap.put("app_version", ToolsUtil.getVersionName());
        Loggers.LogE("attributionMap===" + attributionMap.toString());
        // OkHttp's enqueue returns at once and runs the callback on its own worker thread. This
        // method therefore returns before the result is known, and the listener is invoked off the
        // calling thread.
        HttpAfManager.getSingleInstance().getApi(attributionMap).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network or IO failure, the listener gets -1 and the host message gets -2,
                // both carrying the exception text.
                Loggers.LogE("onFailure data===" + e + "error" + e.toString());
                if (purchaseVerificationListener != null)
                    purchaseVerificationListener.onPurchaseVerificationResult(product_id, -1, e.toString());
                sendPayResultMessage(product_id, -2, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string before the status is checked, so error
                // responses also pass their body text to the listener and the host.
                String jsonString = response.body().string();
                Loggers.LogE("onResponse body ===" + jsonString);
                // isSuccessful covers codes 200 to 299. For example, a 404 reports -1 to the
                // listener and -2 to the host, with the response body as the message.
                if (!response.isSuccessful()) {
                    Loggers.LogE("onResponse code ===" + response.code());
                    if (purchaseVerificationListener != null)
                        purchaseVerificationListener.onPurchaseVerificationResult(product_id, -1, jsonString);
                    sendPayResultMessage(product_id, -2, jsonString);
                    return;
                }
                // Any 2xx response counts as state 1 whatever the body contains. The raw body is
                // passed on for the receiver to interpret.
                if (purchaseVerificationListener != null)
                    purchaseVerificationListener.onPurchaseVerificationResult(product_id, 1, jsonString);
                sendPayResultMessage(product_id, 1, jsonString);
            }
        });
    }


    /**
     * Builds a flat JSON object of four string fields. For example, ("p1", -2, "err") yields the
     * keys platform="android", product_id="p1", state="-2" and message="err". Field order follows
     * HashMap iteration and is not fixed.
     */
    public static void sendPayResultMessage(String product_id, int state, String message) {
        Map<String, String> payResultMap = new HashMap<>();
        payResultMap.put("platform", "android");
        payResultMap.put("product_id", product_id);
        payResultMap.put("state", String.valueOf(state));
        payResultMap.put("message", message);
        String payResultMessage = new Gson().toJson(payResultMap);
        //unity回调
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.IapCallback.toString(), payResultMessage);
    }

    /**
     * 获取AB
     */
    public String getAB(String AB) {
        // Delegates to ABTest and returns the result's toString(), so whatever ABTest returns is
        // converted to text here.
        return ABTest.instance().getAB(AB).toString();
    }


}

/*
 * Starts the Max mediation SDK and sends banner, interstitial and rewarded video requests to their
 * dedicated managers. It also reports setup and impression data to analytics and to
 * AdsCallbackCenter. initAds runs its work on the main thread: it reads the debug and channel
 * flags from the manifest, records user properties and a start event, and then initializes the
 * SDK. Only in the SDK's success callback are the three managers set up and, if auto-loading is
 * on, the first interstitial and rewarded video requested. Show calls are posted to the main
 * thread, while load and query calls go straight through on the calling thread. ThinkingTaskEvent
 * turns a single impression into an analytics event and then hands it to sendUnityAdImpressionData
 * for the listener and callback channel.
 */
package com.qq.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.qq.ads.interstitialad.IsManager;
import com.qq.ads.rewardad.RvManager;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.adsInterface.AdImpressionListener;
import com.qq.control.adsInterface.BannerAdStateListener;
import com.qq.control.adsInterface.InterAdLoadListener;
import com.qq.control.adsInterface.InterstitialAdStateListener;
import com.qq.control.adsInterface.RewardAdLoadListener;
import com.qq.control.adsInterface.RewardVideoStateListener;
import com.qq.tools.FileUtils;
import com.qq.tools.Loggers;
import com.qq.tools.ToolsUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 广告管理类
 * Ads Manager
 */
public class AdsManager {
    private static AdsManager instance;
    /**
     * Created on first use and then shared, so mDebug, mRefAct and the listener are the same for
     * every caller.
     */
    public static AdsManager instance() {
        if (instance == null)
            instance = new AdsManager();
        return instance;
    }

    /**
     * Set from the manifest's DEBUG_MODEL flag inside the posted init runnable. Until that runs it
     * stays false, so earlier log calls use debug level.
     */
    public boolean mDebug;
    /**
     * Replaced on init and on every showBanner call, so it points at the Activity used most
     * recently.
     */
    public WeakReference<Activity> mRefAct;
    /**
     * Stays true unless the two-argument initAds sets it. The SDK callback reads it both to
     * configure the managers and to decide on the first loads.
     */
    private boolean mAdAutoLoaded = true;
    public AdImpressionListener mAdImpressionListener;

    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        mAdImpressionListener = adImpressionListener;
    }

    /**
     * The flag is stored before initAds is called, so both the posted runnable and the SDK
     * callback see the new value.
     */
    public void initAds(Activity act, boolean adAutoLoaded) {
        mAdAutoLoaded = adAutoLoaded;
        initAds(act);
    }
    void initAds(Activity activity) {
        final Activity act = activity;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Everything below runs on the main thread, even if initAds was called from a background
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefAct=new WeakReference<Activity>(act);
                // mDebug must be read before initAdsConfigEvent, because that method writes it
                // into the debug_user property.
                mDebug = FileUtils.readValueFromManifestForBool(act, "DEBUG_MODEL");
                String channelName = FileUtils.readValueFromManifestToString(act, "CHANNEL_NAME");
                initAdsConfigEvent(channelName);
                log("当前渠道 == "+channelName+"   当前模式="+(mDebug?"测试模式" : "发布模式"));
                JSONArray contents = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                try{
                    jsonObj.put("channel", channelName);
                }catch(Exception e){
                }
                contents.put(jsonObj);
                QQSDKAnalytics.instance().setUserProperty(jsonObj,false);
                QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adstart",true, contents.toString());
                // This start time is captured before initializeSdk. onInitAdsEvent subtracts it to
                // report how long startup took.
                double starInitAdsTime = System.currentTimeMillis();
                // Selects Max as the mediation provider on the SDK instance before initializeSdk
                // is called.
                AppLovinSdk.getInstance(act).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        log("Max广告初始化成功....");
                        onInitAdsEvent(starInitAdsTime);
                        // The managers are set up only after the SDK reports success, and before
                        // any auto-load requests the first ads.
                        BannerManager.getInstance().init(activity);
                        IsManager.getInstance().init(mAdAutoLoaded);
                        RvManager.getInstance().init(mAdAutoLoaded);
                        if(mAdAutoLoaded){
                            loadInterstitial(activity);
                            loadRewardVideo(activity);
                        }
                    }
                });
            }
        });
    }
    /**
     * Makes sure the user properties are sent once per process, even if initAds is called again.
     */
    private boolean mIsInitAds = false;
    /**
     * Only the first call sets the KKID, IMEI, package and store properties and sends
     * GetIDCallback (and only when an ad id is available). Every call, including repeats, still
     * sends the INIT_ADS callback.
     */
    private void initAdsConfigEvent(String installStore){
        if(!mIsInitAds){
            mIsInitAds = true;
            String imei = ToolsUtil.getIMEI();
            String adId = QQSDKAnalytics.instance().getGAdId();
            log("adId ======== "+adId+" imei =="+imei);
            if(!TextUtils.isEmpty(adId)){
                AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.GetIDCallback.toString(),adId);
            }
            JSONObject userProperty = new JSONObject();
            try {
                userProperty.put("KKID", adId);
                userProperty.put("debug_user", mDebug);
                // install_store is left out when the manifest channel is missing or empty.
                if(!TextUtils.isEmpty(installStore)){
                    userProperty.put("install_store", installStore);
                }
                userProperty.put("kk_packagename", ToolsUtil.getPackageName());
                userProperty.put("IMEI", imei);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QQSDKAnalytics.instance().setUserProperty(userProperty, true);
        }
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(),"INIT_ADS");
    }

    /**
     * Converts the elapsed milliseconds to seconds and formats them with two decimals. For
     * example, 1234 ms becomes 1.234 s, which is written as "1.23". The "#.00" pattern drops the
     * leading zero, so 500 ms is written as ".50".
     */
    private void onInitAdsEvent(double starInitAdsTime){
        double duration=(System.currentTimeMillis() - starInitAdsTime);
        JSONArray contents = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        double second = duration/1000;
        try {
            jsonObj.put("duration", new DecimalFormat("#.00").format(second));
            jsonObj.put("autoLoaded", mAdAutoLoaded);
            contents.put(jsonObj);
        } catch(JSONException e1) {
        }
        QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adresult",true, contents.toString());
        QQSDKAnalytics.instance().logThinkingDataEventArgs("INIT_SUCCEED",contents.toString());
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(),"INIT_SUCCEED");
    }
    /*
     * Max Manager
     */
    //显示横幅
    protected void showBanner(Activity activity, final boolean shown){
        // Each showBanner overload refreshes mRefAct before handing off to the banner manager.
        final Activity act=activity;
        mRefAct=new WeakReference<Activity>(act);
        BannerManager.getInstance().showBanner(act, shown);
    }
    //显示横幅
    public void showBanner(Activity activity, final ViewGroup layout) {
        final Activity act=activity;
        mRefAct=new WeakReference<Activity>(act);
        BannerManager.getInstance().showBanner(act, layout);
    }
    //显示横幅 带回调
    public void showBanner(Activity activity, final ViewGroup layout, BannerAdStateListener bannerAdStateListener) {
        final Activity act=activity;
        mRefAct=new WeakReference<Activity>(act);
        //设置回调事件
        BannerManager.getInstance().setBannerAdStateListener(bannerAdStateListener);
        BannerManager.getInstance().showBanner(act, layout);
    }
    //隐藏横幅
    public void hideBanner(){
        BannerManager.getInstance().hideBanner();
    }

    // 加载插屏广告
    public void loadInterstitial(Activity activity) {
        IsManager.getInstance().loadInterstitial(activity);
    }
    // 加载插屏广告 带回调
    public void loadInterstitial(Activity activity, InterAdLoadListener interAdLoadListener) {
        // Registered before the load starts, so the result of this load can reach the listener.
        IsManager.getInstance().setInterAdLoadListener(interAdLoadListener);
        IsManager.getInstance().loadInterstitial(activity);
    }
    public boolean hasInterstitial(Activity activity){
        return IsManager.getInstance().hasInterstitial(activity);
    }

    //播放插屏广告
    public void showInterstitial(Activity activity,String scenes) {
        // The Activity and scene name are captured as finals so the posted runnable can use them
        // later on the main thread.
        final Activity act=activity;
        final String scenesName = scenes;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IsManager.getInstance().showInterstitial(act,scenesName);
            }
        });
    }
//播放插屏广告 带回调
    public void showInterstitial(Activity activity, final String scenes, InterstitialAdStateListener interstitialAdStateListener){
        final Activity act = activity;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Setting the listener inside the same runnable, just before the show, keeps the
                // two steps in order on the main thread.
                IsManager.getInstance().setInterstitialAdStateListener(interstitialAdStateListener);
                IsManager.getInstance().showInterstitial(act,scenes);
            }
        });
    }

    // 加载激励广告
    public void loadRewardVideo(Activity activity) {
        RvManager.getInstance().loadRewardVideo(activity);
    }
    //加载激励广告带回调
    public void loadRewardVideo(Activity activity, RewardAdLoadListener rewardAdLoadListener){
        // Same order as for interstitials: the listener is set first, then the load begins.
        RvManager.getInstance().setRewardAdLoadListener(rewardAdLoadListener);
        RvManager.getInstance().loadRewardVideo(activity);
    }

    // 播放激励广告
    public void showRewardVideo(Activity activity,String scenes) {
        final Activity act=activity;
        final String scenesName = scenes;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RvManager.getInstance().showRewardVideo(act, scenesName);
            }
        });
    }
    //播放激励广告 带回调事件
    public void showRewardVideo(Activity activity, final String scenes, RewardVideoStateListener rewardVideoStateListener) {
        final Activity act = activity;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Set inside the posted runnable right before the show, so the listener is in
                // place when the rewarded video starts.
                RvManager.getInstance().setRewardVideoStateListener(rewardVideoStateListener);
                RvManager.getInstance().showRewardVideo(act, scenes);
            }
        });
    }
    // 激励广告是否加载
    public boolean hasRewardVideo(Activity activity){
        return RvManager.getInstance().hasRewardVideo(activity);
    }

    protected void onDestroy(Activity activity){
    }
 /*
     * Log Manager
     */
    void log(Object log){
        if (mDebug)
            Loggers.LogE("ads", log.toString());
        else
            Loggers.LogD("ads", log.toString());
    }

    /**
     * Builds the impression event in several steps. First the network, instance, ad type,
     * placement and revenue fields are added. The scene is added only when it is non-empty. Then
     * ecpm and ltv are parsed from strings into numbers. For example, ecpm "12.5" is stored as
     * 12.5. A null or non-numeric ecpm or ltv throws before sendUnityAdImpressionData and the
     * analytics call are reached, so the catch block logs the error and neither is sent.
     */
    public void ThinkingTaskEvent(String name, String instanceId,String instanceName, String adType,
                  String placementId, double revenue, String scenes, String ecpm, String ltv) {

        JSONArray contents = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        try{
            jsonObj.put("ad_network_name", name);
            jsonObj.put("instance_id", instanceId);
            jsonObj.put("instance_name", instanceName);
            jsonObj.put("ad_type", adType);
            jsonObj.put("placement_id", placementId);
            jsonObj.put("revenue", revenue);
            if(!TextUtils.isEmpty(scenes)){
                jsonObj.put("scenename", scenes);
            }
            jsonObj.put("ecpm", BigDecimal.valueOf(Double.parseDouble(ecpm)).doubleValue());
            jsonObj.put("tech", "1");
            jsonObj.put("lifetimevalue", BigDecimal.valueOf(Double.parseDouble(ltv)).doubleValue());
            contents.put(jsonObj);
            sendUnityAdImpressionData(adType,name,instanceId,ecpm, scenes);
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "imuserdata",true, contents.toString());
            log("广告 LTV ThinkingTaskEvent  ad  data = "+jsonObj.toString());
        }catch(Exception e){
              log(" ThinkingTaskEvent Exception = "+e.getMessage());
        }


    }
    /**
     * Here ecpm is passed on as the original string, not parsed. Whatever the impression listener
     * does, the same JSON is also sent to AdsCallbackCenter as ImpressionCallback.
     */
    public void sendUnityAdImpressionData(String adType,String networkName,String instanceID, String ecpm, String scenes){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adtype", adType);
            jsonObject.put("networkName", networkName);
            jsonObject.put("instanceID", instanceID);
            jsonObject.put("ecpm",ecpm);
            // Leaves the key out for a null or empty scene instead of sending a blank value.
            if(!TextUtils.isEmpty(scenes)){
                jsonObject.put("scenes",scenes);
            }
            if(mAdImpressionListener!=null)
                mAdImpressionListener.onAdLtvData(jsonObject.toString());
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.ImpressionCallback.toString(),jsonObject.toString());
            log(" sendUnityAdImpressionData  ad  data = "+jsonObject.toString());
        }catch(Exception e){
                log(" sendUnityAdImpressionData Exception = "+e.getMessage());
        }
    }
}

/*
 * Gives the app one entry point to an ad module that is found at run time by loading
 * com.qq.ads.AdController through reflection. checkAds must run first. It loads the class, keeps
 * the results of its instance() as a raw object and as IAd, and sets the static contentPackages
 * flag. Calls without listeners then look up the controller method by name and exact parameter
 * types and invoke it, only while contentPackages is true. Overloads that take a listener call
 * through iAd, only while it is non-null. Failures are logged rather than thrown, and the boolean
 * queries then return false.
 */
package com.qq.control;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.control.adsInterface.AdImpressionListener;
import com.qq.control.adsInterface.BannerAdStateListener;
import com.qq.control.adsInterface.IAd;
import com.qq.control.adsInterface.InterAdLoadListener;
import com.qq.control.adsInterface.InterstitialAdStateListener;
import com.qq.control.adsInterface.RewardAdLoadListener;
import com.qq.control.adsInterface.RewardVideoStateListener;
import com.qq.control.adsInterface.SplashStateListener;
import com.qq.tools.Loggers;

import java.lang.reflect.Method;
import java.util.Map;

public class QQSDKAds {
    /**
     * Set true once the controller class loads in checkAds and never reset here; it gates every
     * reflective call below.
     */
    private static boolean contentPackages = false;

    /**
     * Controller class found by checkAds; null until then.
     */
    Class adControllerClass = null;
    /**
     * Receiver for the reflective calls; holds a plain new Object() until checkAds replaces it
     * with the controller instance.
     */
    Object adController = new Object();
    Method instanceMethod = null;
    /**
     * Typed view of the controller, used by the listener overloads so they need no reflection.
     */
    IAd iAd = null;

    public static boolean isContentPackages() {
        return contentPackages;
    }

    public static void setContentPackages(boolean contentPackages) {
        QQSDKAds.contentPackages = contentPackages;
    }

    private static QQSDKAds QQSDKAdsInstance;

    public static QQSDKAds instance() {
        if (QQSDKAdsInstance == null) {
            QQSDKAdsInstance = new QQSDKAds();
        }
        return QQSDKAdsInstance;
    }

    /**
     * Reads the ads enable flag from ConfigurationList before probing. If loading, lookup, invoke
     * or the IAd cast throws, the trace is printed and false is returned unless an earlier call
     * already set contentPackages. contentPackages records only that the class is present;
     * adEnabled affects only the return value, so the other methods still reach the controller
     * when the config disables ads.
     */
    public boolean checkAds() {
        boolean adEnabled = true;
        adEnabled = ConfigurationList.getJsonRootBean().getAds().getIsEnable();
        //初始化监测是否已经引入广告包
        try {
            //初始化反射调用类 AdController 的
            adControllerClass = Class.forName("com.qq.ads.AdController");
            // Invoked with the Class object as receiver, which works only if instance() is static,
            // where Java ignores the receiver; the same lookup runs again below for adController.
            iAd = (IAd) adControllerClass.getMethod("instance").invoke(adControllerClass);
            instanceMethod = adControllerClass.getMethod("instance");
            adController = instanceMethod.invoke(adControllerClass);

            if (adControllerClass != null) {
                setContentPackages(true);
                if (isContentPackages() && adEnabled) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isContentPackages() && adEnabled) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 反射调用相应的方法
     *
     * @param mAct Activity
     */
    public void init(Activity mAct) {
        if (contentPackages) {
            try {
                // getMethod matches declared parameter types exactly, so the controller must
                // declare init(Activity); a missing method or any exception it throws is only
                // logged.
                Method m = adControllerClass.getMethod("init", Activity.class);
                m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE(" init Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("init contentPackages  = false");
        }

    }

    /**
     * 是否在初始化时就缓存
     *
     * @param mAct         Activity
     * @param isAutoLoaded boolean
     */
    public void init(Activity mAct, boolean isAutoLoaded) {
        if (contentPackages) {
            try {
                // boolean.class matches only a primitive boolean parameter, not Boolean; invoke
                // boxes the argument and unboxes it on the way in.
                Method m = adControllerClass.getMethod("init", Activity.class, boolean.class);
                m.invoke(adController, mAct, isAutoLoaded);
            } catch (Exception e) {
                Loggers.LogE(" init isAutoLoaded Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("init isAutoLoaded contentPackages  = false");
        }
    }

    /**
     * 设置广告收益回调的接口
     *
     * @param listener AdImpressionListener
     */
    public void setAdImpressionListener(AdImpressionListener listener) {
        // Ignores contentPackages and depends only on iAd, which checkAds assigns before it sets
        // the flag.
        if (iAd != null) {
            iAd.setAdImpressionListener(listener);
        } else {
            Loggers.LogE("setAdImpressionListener iAd = null");
        }
    }

    /**
     * unity 调用加载广告
     *
     * @param mAct         Activity
     * @param isWaterFall  boolean
     */
    public void loadSplash(final Activity mAct, final boolean isWaterFall) {
        if (contentPackages) {
            try {
                // Resolved through the primitive boolean signature, so it reaches a different
                // controller method from the ViewGroup overload below.
                Method m = adControllerClass.getMethod("loadSplash", Activity.class, boolean.class);
                m.invoke(adController, mAct, isWaterFall);
            } catch (Exception e) {
                Loggers.LogE(" unity使用loadSplash Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("unity使用loadSplash contentPackages  = false");
        }
    }

    /***
     * 缓存开屏并展示
     * @param mAct
     * @param parent
     */
    public void loadSplash(final Activity mAct, final ViewGroup parent) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("loadSplash", Activity.class, ViewGroup.class);
                m.invoke(adController, mAct, parent);
            } catch (Exception e) {
                Loggers.LogE(" loadSplash Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("loadSplash contentPackages  = false");
        }
    }

    /**
     * 缓存开屏并且展示
     *
     * @param mAct
     * @param parent
     * @param listener SplashStateListener
     */
    public void loadSplash(final Activity mAct, final ViewGroup parent, SplashStateListener listener) {
        // Unlike the reflective overload above, this one runs only through iAd and does not look
        // at contentPackages.
        if (iAd != null) {
            iAd.loadSplash(mAct, parent, listener);
        } else {
            Loggers.LogE("loadSplash iAd = null");
        }
    }

    /***
     * 展示开屏
     * @param mAct
     */
    public void showSplash(final Activity mAct) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("showSplash", Activity.class);
                m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE(" showSplash Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("showSplash contentPackages  = false");
        }
    }

    /**
     * 加载banner广告
     *
     * @param mAct       Activity
     * @param contentAds ViewGroup
     */
    public void showBanner(Activity mAct, ViewGroup contentAds) {
        // Three showBanner forms exist: this reflective (Activity, ViewGroup) one, an IAd one with
        // a listener, and a reflective (Activity, boolean) one, each a separate controller
        // signature.
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("showBanner", Activity.class, ViewGroup.class);
                m.invoke(adController, mAct, contentAds);
            } catch (Exception e) {
                Loggers.LogE(" showBanner Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("showBanner contentPackages  = false");
        }
    }

    public void showBanner(Activity mAct, final ViewGroup container, BannerAdStateListener mListener) {
        if (iAd != null) {
            iAd.showBanner(mAct, container, mListener);
        } else {
            Loggers.LogE("showBanner iAd = null");
        }
    }

    /*加载banner广告*/

    /**
     *
     * @param mAct Activity
     * @param isWaterfall boolean
     */
    public void showBanner(Activity mAct, boolean isWaterfall) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("showBanner", Activity.class, boolean.class);
                m.invoke(adController, mAct, isWaterfall);
            } catch (Exception e) {
                Loggers.LogE("unity使用showBanner Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("unity使用showBanner contentPackages  = false");
        }
    }

    //隐藏banner广告
    public void hideBanner() {

        if (contentPackages) {
            try {
                // The controller method takes no parameters, so getMethod gets the name alone and
                // invoke only the receiver.
                Method m = adControllerClass.getMethod("hideBanner");
                m.invoke(adController);
            } catch (Exception e) {
                Loggers.LogE("hideBanner Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("hideBanner contentPackages  = false");
        }

    }

    /*加载插屏广告*/
    public void loadInterstitial(Activity mAct) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("loadInterstitial", Activity.class);
                m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE("loadInterstitial Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("loadInterstitial contentPackages  = false");
        }
    }

    public void loadInterstitial(Activity mAct, InterAdLoadListener listener) {

        if (iAd != null) {
            iAd.loadInterstitial(mAct, listener);
        } else {
            Loggers.LogE("loadInterstitial iAd = null");
        }
    }

    public boolean hasInterstitial(Activity mAct) {

        // Stays false when the package is absent, the lookup fails or invoke throws. The returned
        // Object is cast to Boolean and unboxed, so a null result raises an exception that is
        // caught and also yields false.
        boolean mHasInterstitial = false;
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("hasInterstitial", Activity.class);
                mHasInterstitial = (Boolean) m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE("hasInterstitial Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("hasInterstitial contentPackages  = false");
        }
        return mHasInterstitial;

    }

    /**
     * 播放插屏广告
     *
     * @param mAct
     */
    public void showInterstitial(Activity mAct, String showType) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("showInterstitial", Activity.class, String.class);
                // showType is passed through unchanged as the controller's String argument.
                m.invoke(adController, mAct, showType);
            } catch (Exception e) {
                Loggers.LogE("showInterstitial Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("showInterstitial contentPackages  = false");
        }
    }

    public void showInterstitial(Activity mAct, String showType, InterstitialAdStateListener listener) {

        if (iAd != null) {
            iAd.showInterstitial(mAct, showType, listener);
        } else {
            Loggers.LogE("showInterstitial iAd = null");
        }
    }

    /*加载激励广告*/
    public void loadRewardVideo(Activity mAct) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("loadRewardVideo", Activity.class);
                m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE("loadRewardVideo Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("loadRewardVideo contentPackages  = false");
        }
    }

    public void loadRewardVideo(Activity mAct, RewardAdLoadListener listener) {
        if (iAd != null) {
            iAd.loadRewardVideo(mAct, listener);
        } else {
            Loggers.LogE("loadRewardVideo iAd = null");
        }
    }

    public void showRewardVideo(Activity mAct, String showType) {
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("showRewardVideo", Activity.class, String.class);
                m.invoke(adController, mAct, showType);
            } catch (Exception e) {
                Loggers.LogE("showRewardVideo Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("showRewardVideo contentPackages  = false");
        }
    }

    public void showRewardVideo(Activity mAct, String showType, RewardVideoStateListener listener) {
        if (iAd != null) {
            iAd.showRewardVideo(mAct, showType, listener);
        } else {
            Loggers.LogE("showRewardVideo iAd = null");
        }
    }

    public boolean hasRewardVideo(Activity mAct) {

        // Same contract as hasInterstitial: false whenever the package is missing or the
        // reflective call fails.
        boolean mHasRewardVideo = false;
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("hasRewardVideo", Activity.class);
                mHasRewardVideo = (Boolean) m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE("hasRewardVideo Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("hasRewardVideo contentPackages  = false");

        }
        return mHasRewardVideo;
    }

    public void hasIntersPage(Activity mAct) {
    }

    public void showIntersPage(Activity mAct, String placement) {
    }

    public void requestNative(Activity mAct, String placement, Map<String, Integer> customLayer) {
    }

    public boolean hasNative() {
        return false;
    }

    public void showNativeAd(Activity mAct, String keyName, String placement) {
    }

    public void loadNativeAd(Activity mAct, String keyName, String placement) {
    }

    public void hideNative() {
    }

    /**
     * 界面销毁接口
     * @param mAct
     */
    public void onDestroy(Activity mAct) {
        // Forwards the destroyed Activity to the controller; as with the other reflective calls,
        // it only logs when contentPackages is false.
        if (contentPackages) {
            try {
                Method m = adControllerClass.getMethod("onDestroy", Activity.class);
                m.invoke(adController, mAct);
            } catch (Exception e) {
                Loggers.LogE("onDestroy Exception = " + e.getMessage());
            }
        } else {
            Loggers.LogE("onDestroy contentPackages  = false");
        }
    }
}

/*
 * Writes a one-platform config straight into ConfigurationList through reflection, then runs init.
 * A platform that does not suit the country must leave no ads app key stored and send Unity no
 * callback. The China case also calls the listener forms of QQSDKAds with null listeners and
 * expects nothing to reach Unity from them either.
 */
package com.qq.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.qq.UnityMessages;
import com.qq.control.bean.JsonRootBean;
import com.qq.tools.CommPrefersUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ad platform must suit the country: sigmob or topon in China ("cn"), max or admob abroad
 * ("gp"); otherwise no ads start.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCheckTest {
    private UnityMessages unity;
    private Activity activity;

    @Before
    public void setUp() {
        unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only the country and the ad type change between tests; each config has enableConfig false
     * and one ad entry with a key and an interstitial unit.
     */
    private static void useConfig(String country, String adType) throws Exception {
        String json = "{\"country\":\"" + country + "\",\"platform\":\"android\",\"enableConfig\":false,"
                + "\"ads\":{\"isEnable\":true,\"list\":[{\"type\":\"" + adType + "\",\"appKey\":\"key\",\"interId\":\"inter-unit\"}]}}";
        // Java takes the null target in set below as the receiver for a static field.
        Field config = ConfigurationList.class.getDeclaredField("jsonRootBean");
        config.setAccessible(true);
        config.set(null, new Gson().fromJson(json, JsonRootBean.class));
    }

    @Test
    public void chinaRefusesAForeignAdPlatform() throws Exception {
        useConfig("CN", "max");
        QQSDKInit.instance().init(activity);
        UnityMessages.runMainThread();

        // An empty stored key shows the platform never got its key.
        assertEquals("", CommPrefersUtils.getStringByKey("ADS_APP_KEY"));
        assertTrue(unity.callbacks().isEmpty());

        // With no ads started, the forms with listeners only log, as the others do.
        QQSDKAds ads = QQSDKAds.instance();
        // Every listener is null here; with no ads started, none of these calls may throw or send
        // Unity a callback.
        ads.setAdImpressionListener(null);
        ads.loadSplash(activity, null, null);
        ads.showBanner(activity, null, null);
        ads.loadInterstitial(activity, null);
        ads.showInterstitial(activity, "level_end", null);
        ads.loadRewardVideo(activity, null);
        ads.showRewardVideo(activity, "double_coins", null);
        assertTrue(unity.callbacks().isEmpty());
    }

    @Test
    public void abroadRefusesADomesticAdPlatform() throws Exception {
        useConfig("gp", "sigmob");
        // initAds alone, without the rest of init, is enough to reach the country check.
        QQSDKInit.instance().initAds(activity);
        UnityMessages.runMainThread();

        assertEquals("", CommPrefersUtils.getStringByKey("ADS_APP_KEY"));
        assertTrue(unity.callbacks().isEmpty());
    }
}

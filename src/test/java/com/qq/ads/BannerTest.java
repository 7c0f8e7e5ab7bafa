/*
 * Runs a full init, then shows a banner in a container the caller supplies, with state, revenue
 * and impression listeners. It checks the order of events, the impression JSON fields and Unity's
 * matching messages. It then hides and reshows the banner and shows an interstitial, expecting
 * auto-load to fetch the next one after a delay.
 */
package com.qq.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.UnityMessages;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKInit;
import com.qq.control.adsInterface.BannerAdStateListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static com.qq.ads.InterstitialTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * With auto-load on: the banner in a given container with its listener, revenue and impression
 * data (in a locale with a decimal comma), hiding and showing it again, and a shown interstitial loading again by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerRevenueAndImpressionsThenAutoReload() throws Exception {
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        List<String> impressions = new ArrayList<>();
        QQSDKInit.instance().init(activity);
        UnityMessages.runMainThread();
        // The ecpm is read back as a number whatever the device's decimal separator.
        Locale.setDefault(Locale.GERMANY);

        AdController.instance().setAdRevenueListener(ad -> events.add("revenue " + ad.getAdUnitId()));
        QQSDKAds.instance().setAdImpressionListener(impressions::add);
        FrameLayout container = new FrameLayout(activity);
        QQSDKAds.instance().showBanner(activity, container, new BannerAdStateListener() {
            public void onLoaded() { events.add("loaded"); }
            public void onFailed(String error) { events.add("failed"); }
            public void onImpression() { events.add("impression"); }
            public void onClick() { events.add("click"); }
        });
        UnityMessages.runMainThread();

        // The event order is loaded, then impression, then revenue reported with the banner's unit
        // id.
        assertEquals(Arrays.asList("loaded", "impression", "revenue banner-unit"), events);
        assertEquals(1, container.getChildCount());
        assertTrue(unity.callbacks().containsAll(Arrays.asList("BANNER_LOADED", "BANNER_IMPRESSION")));
        JSONObject impression = new JSONObject(impressions.get(0));
        assertEquals("banner", impression.getString("adtype"));
        assertEquals("banner-unit", impression.getString("instanceID"));
        // Double.parseDouble accepts only a dot, so an ecpm formatted as "2,50" under the German
        // default would throw NumberFormatException here.
        assertEquals(2.5, Double.parseDouble(impression.getString("ecpm")), 1e-9);
        // Every impression sent to the listener must also reach Unity as ImpressionCallback, in
        // the same order.
        assertEquals(impressions, unity.comm("ImpressionCallback"));

        QQSDKAds.instance().hideBanner();
        UnityMessages.runMainThread();
        // Hiding removes the banner view from the container rather than only making it invisible.
        assertEquals(0, container.getChildCount());
        QQSDKAds.instance().showBanner(activity, container);
        UnityMessages.runMainThread();
        assertEquals(1, container.getChildCount());
        // Showing again without a listener loads anew, so Unity sees a second BANNER_LOADED.
        assertEquals(2, unity.callbacks().stream().filter("BANNER_LOADED"::equals).count());

        // A shown interstitial loads again by itself a few seconds later.
        QQSDKAds.instance().showInterstitial(activity, "level_end");
        UnityMessages.runMainThread();
        // The log is cleared first so that logged sees only what hasInterstitial writes.
        ShadowLog.clear();
        assertFalse(QQSDKAds.instance().hasInterstitial(activity));
        // Right after the show, the SDK logs its too-frequent-request message because the interval
        // is shorter than the reload delay.
        assertTrue(logged("请求过于频繁，插屏广告间隔小于延迟时间"));   // 3230
        // Ten seconds of main-looper time covers the reload delay, after which a second
        // INTERSTITIAL_LOADED reaches Unity.
        UnityMessages.runMainThreadFor(Duration.ofSeconds(10));
        assertTrue(QQSDKAds.instance().hasInterstitial(activity));
        assertEquals(2, unity.callbacks().stream().filter("INTERSTITIAL_LOADED"::equals).count());
    }
}

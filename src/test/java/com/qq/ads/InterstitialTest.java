/*
 * Initialises ads with auto-load off and walks an interstitial through load, availability check
 * and show. It does this first with load and state listeners, then through the listener-free
 * overloads that Unity uses. The SDK's reason for answering false is read from the QQSDK log tag,
 * and Unity's callbacks are compared in full to prove their order.
 */
package com.qq.ads;

import android.app.Activity;

import com.qq.UnityMessages;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKInit;
import com.qq.control.adsInterface.InterAdLoadListener;
import com.qq.control.adsInterface.InterstitialAdStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Interstitials without auto-load (initAds(activity, false)): load, has, show, with and without
 * listeners, and why has answers false.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Whether the SDK logged message since the last check.
     */
    static boolean logged(String message) {
        // The match must be exact. Clearing after the search means each check sees only lines
        // written since the previous one, and callers also clear before the call they test.
        boolean found = ShadowLog.getLogsForTag("QQSDK").stream().anyMatch(item -> message.equals(item.msg));
        ShadowLog.clear();
        return found;
    }

    @Test
    public void loadHasAndShowWithoutAutoLoad() {
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        QQSDKInit.instance().initAds(activity, false);
        UnityMessages.runMainThread();
        ShadowLog.clear();
        // With auto-load off, init sends only INIT_ADS and INIT_SUCCEED and loads no interstitial.
        assertEquals(Arrays.asList("INIT_ADS", "INIT_SUCCEED"), unity.callbacks());
        assertFalse(QQSDKAds.instance().hasInterstitial(activity));
        // Before any manual load, has answers false and logs the message for a manual-mode
        // interstitial that was never requested.
        assertTrue(logged("非自动模式下，插屏没有调用手动请求"));   // 3202

        QQSDKAds.instance().loadInterstitial(activity, new InterAdLoadListener() {
            public void onLoaded() { events.add("loaded"); }
            public void onLoadFailed(String error) { events.add("failed"); }
        });
        UnityMessages.runMainThread();
        assertTrue(QQSDKAds.instance().hasInterstitial(activity));

        QQSDKAds.instance().showInterstitial(activity, "level_end", new InterstitialAdStateListener() {
            public void onOpen() { events.add("open"); }
            public void onPlayFailed(String error) { events.add("play failed"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
        });
        UnityMessages.runMainThread();
        // Both listeners fire, in the order load, open, close, with no click or failure.
        assertEquals(Arrays.asList("loaded", "open", "close"), events);
        assertEquals(Arrays.asList("INIT_ADS", "INIT_SUCCEED", "INTERSTITIAL_LOADED", "INTERSTITIAL_OPEN", "INTERSTITIAL_CLOSE"), unity.callbacks());
        // One show yields exactly one impression message.
        assertEquals(1, unity.comm("ImpressionCallback").size());
        assertFalse(QQSDKAds.instance().hasInterstitial(activity));
        // After the show, has is false again because manual mode does not request the next ad, and
        // the SDK logs this.
        assertTrue(logged("非自动请求广告模式下，插屏没有请求下一个广告"));   // 3231

        // Unity's own calls, without listeners.
        QQSDKAds.instance().loadInterstitial(activity);
        UnityMessages.runMainThread();
        assertTrue(QQSDKAds.instance().hasInterstitial(activity));
        QQSDKAds.instance().showInterstitial(activity, "level_end");
        UnityMessages.runMainThread();
        // The listener-free calls complete a second load-and-show cycle, which the second
        // INTERSTITIAL_CLOSE confirms.
        assertEquals(2, unity.callbacks().stream().filter("INTERSTITIAL_CLOSE"::equals).count());
    }
}

/*
 * Drives a rewarded video through QQSDKAds with auto-load off. has is false until a manual load. A
 * show with listeners then reports open, complete, reward and close in that order to both the
 * listener and Unity. has turns false again because no next ad is requested. The listener-free
 * forms that Unity calls then repeat the load and the show, which adds a second USER_REWARD.
 */
package com.qq.ads;

import android.app.Activity;

import com.qq.UnityMessages;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKInit;
import com.qq.control.adsInterface.RewardAdLoadListener;
import com.qq.control.adsInterface.RewardVideoStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.qq.ads.InterstitialTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rewarded videos without auto-load: load, has, show and the reward, with and without
 * listeners, and why has answers false.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedTest {

    @Test
    public void loadHasShowAndRewardWithoutAutoLoad() {
        // The capture starts before setUnity and init, so the Unity list also holds INIT_ADS and
        // INIT_SUCCEED.
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        // The false argument selects the no-auto-load mode that the rest of the test depends on.
        QQSDKInit.instance().initAds(activity, false);
        UnityMessages.runMainThread();
        // Drops the lines logged during init, so the log check below can only match what the has
        // call writes.
        ShadowLog.clear();
        assertFalse(QQSDKAds.instance().hasRewardVideo(activity));
        assertTrue(logged("非自动模式下，激励没有调用手动请求"));   // 3102

        QQSDKAds.instance().loadRewardVideo(activity, new RewardAdLoadListener() {
            public void onLoaded() { events.add("loaded"); }
            public void onLoadFailed(String error) { events.add("failed"); }
        });
        // The load completes only when the main thread's queued tasks run, which is why each step
        // drains the thread before asserting.
        UnityMessages.runMainThread();
        assertTrue(QQSDKAds.instance().hasRewardVideo(activity));

        QQSDKAds.instance().showRewardVideo(activity, "double_coins", new RewardVideoStateListener() {
            public void onOpen() { events.add("open"); }
            public void onPlayFailed(String error) { events.add("play failed"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onUserRewarded() { events.add("rewarded"); }
            public void onComplete() { events.add("complete"); }
        });
        UnityMessages.runMainThread();
        // Load and show events share one list, so their relative order is checked as well:
        // complete comes before rewarded, and close comes last.
        assertEquals(Arrays.asList("loaded", "open", "complete", "rewarded", "close"), events);
        assertEquals(Arrays.asList("INIT_ADS", "INIT_SUCCEED", "REWARD_LOADED", "REWARD_OPEN", "REWARD_COMPLETE",
                "USER_REWARD", "REWARD_CLOSE"), unity.callbacks());
        // Showing consumes the loaded ad, and with auto-load off nothing replaces it, so has
        // answers false again.
        assertFalse(QQSDKAds.instance().hasRewardVideo(activity));
        assertTrue(logged("非自动请求广告模式下，激励广告没有请求下一个广告"));   // 3131

        // Unity's own calls, without listeners.
        QQSDKAds.instance().loadRewardVideo(activity);
        UnityMessages.runMainThread();
        assertTrue(QQSDKAds.instance().hasRewardVideo(activity));
        QQSDKAds.instance().showRewardVideo(activity, "double_coins");
        UnityMessages.runMainThread();
        // There is one USER_REWARD for each show, so the listener-free show still reports the
        // reward to Unity.
        assertEquals(2, unity.callbacks().stream().filter("USER_REWARD"::equals).count());
    }
}

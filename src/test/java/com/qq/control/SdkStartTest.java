/*
 * Starts a local AB config server on the manifest's port and captures Unity messages before each
 * test. The tests check that init starts the ads, sends its Unity callbacks in order, stores the
 * ad keys and assigns AB groups. They also check that an unpaid purchase reaches both the
 * verification listener and Unity, and that the log level and the ad id reach Unity only while the
 * Unity flag is on.
 */
package com.qq.control;

import android.app.Activity;
import android.net.Uri;

import com.qq.UnityMessages;
import com.qq.tools.CommPrefersUtils;
import com.qq.tools.CommonConstants;
import com.qq.tools.FileUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What Unity calls first: init, the log level, purchase verification, and what it gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private UnityMessages unity;

    @Before
    public void setUp() throws Exception {
        // The port comes from the manifest's AB_CONFIG_URL, so the SDK's own AB fetch reaches this
        // server.
        StandInServer.start(Uri.parse(FileUtils.readValueFromManifestToString(
                RuntimeEnvironment.getApplication(), "AB_CONFIG_URL")).getPort());
        // The capture is made before any SDK call, so the callbacks from the first init are
        // recorded.
        unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
    }

    @Test
    public void initStartsTheAdsAndAssignsTheAbGroups() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQSDKInit.instance().init(activity);
        UnityMessages.runMainThread();

        // The list must match exactly: INTERSTITIAL_LOADED comes before REWARD_LOADED, and any
        // extra or missing callback fails.
        assertEquals(Arrays.asList("INIT_ADS", "INIT_SUCCEED", "INTERSTITIAL_LOADED", "REWARD_LOADED"), unity.callbacks());
        assertEquals("max-sdk-key", CommPrefersUtils.getStringByKey("ADS_APP_KEY"));
        assertEquals("inter-unit", CommPrefersUtils.getAdInterstitialId());
        // Init also sends Unity the ad id exactly once, under GetIDCallback, and it must equal the
        // id the analytics module reports.
        assertEquals(Arrays.asList(QQSDKAnalytics.instance().getGAdId()), unity.comm("GetIDCallback"));

        // Only reward_amount is awaited, for about ten seconds at most; the other experiments are
        // read right after it without waiting.
        for (int i = 0; i < 100 && ABTest.instance().getAB("reward_amount") == CommonConstants.ABNums.noset; i++) {
            Thread.sleep(100);
        }
        // button_color splits 50/50 into A and B; reward_amount 30/30/40 into A, B and C.
        assertTrue(Arrays.asList("A", "B").contains(QQSDKInit.instance().getAB("button_color")));
        assertTrue(Arrays.asList("A", "B", "C").contains(QQSDKInit.instance().getAB("reward_amount")));
        // old_layout gets no group from this config.
        assertEquals("noset", QQSDKInit.instance().getAB("old_layout"));
        // The group is kept for the next start.
        assertEquals(QQSDKInit.instance().getAB("button_color"), CommPrefersUtils.getString("button_color", ""));
    }

    @Test
    public void unpaidPurchaseReachesTheListenerAndUnity() throws Exception {
        // MIN_VALUE shows the listener never ran, and AtomicInteger lets the lambda set the result
        // from whichever thread calls back.
        AtomicInteger state = new AtomicInteger(Integer.MIN_VALUE);
        QQSDKInit.instance().setPurchaseVerificationListener((productId, result, message) -> state.set(result));
        // The same outcome arrives with two codes: Unity's JSON holds the string -2, while the
        // listener gets -1.
        QQSDKInit.instance().purchaseVerification("coins_100", "purchase-token", 1);

        // Waits for IapCallback, and exactly one such message must arrive.
        List<String> iap = unity.await("IapCallback");
        assertEquals(1, iap.size());
        JSONObject result = new JSONObject(iap.get(0));
        assertEquals("coins_100", result.getString("product_id"));
        assertEquals("-2", result.getString("state"));
        assertEquals(-1, state.get());
    }

    @Test
    public void logLevelReachesUnityOnlyInUnity() {
        // With the flag off, neither the log level nor the ad id may reach Unity at all.
        AdsCallbackCenter.setUnity(false);
        QQSDKInit.instance().setUnityLogLevel(2);
        AdsCallbackCenter.sendGoogleId("ad-id");
        assertTrue(unity.all().isEmpty());

        AdsCallbackCenter.setUnity(true);
        QQSDKInit.instance().setUnityLogLevel(2);
        AdsCallbackCenter.sendGoogleId("ad-id");
        // The level reaches Unity as the string 2, and the ad id arrives as a line naming
        // AdsManager.GetIDCallback.
        assertEquals(Arrays.asList("2"), unity.comm("SetLogLevel"));
        assertTrue(unity.all().contains("AdsManager.GetIDCallback <- ad-id"));
    }
}

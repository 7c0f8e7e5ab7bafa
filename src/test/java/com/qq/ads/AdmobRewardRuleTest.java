/*
 * Drives the rewarded listener that the SDK attached during init, replaying the network's
 * callbacks for an AdMob ad and counting the USER_REWARD messages that Unity receives. Elapsed
 * time is set by moving the listener's private display timestamp back instead of waiting.
 */
package com.qq.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.qq.UnityMessages;
import com.qq.control.AdsCallbackCenter;
import com.qq.control.QQSDKInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/**
 * An AdMob rewarded video grants its reward only once it has played 15 seconds, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobRewardRuleTest {

    @Test
    public void admobRewardsAfterFifteenSecondsOnly() throws Exception {
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.setUnity(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQSDKInit.instance().init(activity);
        UnityMessages.runMainThread();

        // The network's callbacks, as the ad SDK would make them for an AdMob ad.
        Field listenerField = MaxRewardedAd.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // The test reads the listener by reflection from the rewarded ad instance for reward-unit,
        // so it calls the SDK's own listener.
        MaxRewardedAdListener network = (MaxRewardedAdListener) listenerField.get(MaxRewardedAd.getInstance("reward-unit", activity));
        MaxAd admob = new MaxAd("reward-unit", "Google AdMob", 0.004, 20);

        network.onAdDisplayed(admob);
        network.onRewardedVideoCompleted(admob);
        // Completion and reward arrive just after display, well short of the limit, so no reward
        // may be sent.
        network.onUserRewarded(admob, new MaxReward());
        assertEquals(0, unity.callbacks().stream().filter("USER_REWARD"::equals).count());

        // Displayed 16 s ago.
        Field displayedAt = network.getClass().getDeclaredField("admobTime");
        displayedAt.setAccessible(true);
        // Moving admobTime back 16000 ms makes 16 s appear to have passed, which is past the 15 s
        // limit.
        displayedAt.set(network, System.currentTimeMillis() - 16000);
        network.onRewardedVideoCompleted(admob);
        network.onUserRewarded(admob, new MaxReward());
        assertEquals(1, unity.callbacks().stream().filter("USER_REWARD"::equals).count());

        network.onAdHidden(admob);
        // Hiding and showing again resets the display time, so it is moved back once more. A count
        // of 2 shows that a new display may reward again.
        network.onAdDisplayed(admob);
        displayedAt.set(network, System.currentTimeMillis() - 16000);
        network.onUserRewarded(admob, new MaxReward());
        assertEquals(2, unity.callbacks().stream().filter("USER_REWARD"::equals).count());
    }
}

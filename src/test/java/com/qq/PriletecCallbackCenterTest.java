/*
 * Checks that each static sender of the older callback center delivers its argument to one fixed
 * method on Unity's AdsManager object, as UnityMessages records it.
 */
package com.qq;

import com.priletec.ads.AdsCallbackCenter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The older callback center sends each result straight to Unity's AdsManager object.
 */
public class PriletecCallbackCenterTest {

    @Test
    public void eachSenderReachesItsUnityMethod() {
        UnityMessages unity = UnityMessages.capture();
        AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
        AdsCallbackCenter.sendAdImpressionData("{}");
        AdsCallbackCenter.sendReYunResultData("reyun");
        AdsCallbackCenter.sendGoogleId("ad-id");
        AdsCallbackCenter.sendRewardSecretBase64("secret");
        // The list is compared as a whole, so each sender must produce exactly one message, and in
        // call order.
        assertEquals(Arrays.asList("AdsManager.Callback <- REWARD_LOADED", "AdsManager.ImpressionCallback <- {}",
                "AdsManager.ReyunAttributionCallback <- reyun", "AdsManager.GetIDCallback <- ad-id",
                "AdsManager.RewardSecretKeyCallback <- secret"), unity.all());
    }
}

/*
 * Static helpers that hand a string to the Unity side through UnityPlayer.UnitySendMessage, each
 * to a fixed method on the game object named AdsManager. Any exception is caught and dropped, so
 * callers never learn of a failed delivery.
 */
package com.priletec.ads;

import com.unity3d.player.UnityPlayer;

//监听结果回调中心
public class AdsCallbackCenter {    
    /**
     * The code string becomes the message argument unchanged.
     */
    public static void sendMessageToEngine(String code) {
        try {
            UnityPlayer.UnitySendMessage("AdsManager", "Callback", code);
        } catch (Exception e) {
        }
    }

    public static void sendAdImpressionData(String impressionData) {
        try {
            UnityPlayer.UnitySendMessage("AdsManager", "ImpressionCallback", impressionData);
        } catch (Exception e) {
        }
    }

    //reyun数据用来建立归因
    public static void sendReYunResultData(String resultData) {
        try {
            UnityPlayer.UnitySendMessage("AdsManager", "ReyunAttributionCallback", resultData);
        } catch (Exception e) {
        }
    }

    public static void sendGoogleId(String googleId) {
        try {
            UnityPlayer.UnitySendMessage("AdsManager", "GetIDCallback", googleId);
        } catch (Exception e) {
        }
    }

    //RewardSecretKeyBase64密钥
    public static void sendRewardSecretBase64(String secret) {
        try {
            UnityPlayer.UnitySendMessage("AdsManager", "RewardSecretKeyCallback", secret);
        } catch (Exception e) {
        }
    }

}

/*
 * Forwards SDK events to a Unity scene through UnityPlayer.UnitySendMessage, but only after
 * setUnity(true); otherwise each send just logs. Generic messages go to the object "SDKManager",
 * method "CommCallback", as JSON with the method name under "m" and the payload under "d". Ad
 * events go straight to "AdsManager", with a MethodName constant as the method. Exceptions raised
 * while sending are caught and dropped.
 */
package com.qq.control;

import com.google.gson.Gson;
import com.qq.tools.Loggers;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用unity方法得到回调
 * 1:info
 * 2:google广告id
 * 3:广告回调
 */
public class AdsCallbackCenter {

    private final static String TAG = "AdsCallbackCenter";

    /**
     * Defaults to false, so nothing reaches Unity until a caller sets it.
     */
    private static boolean isUnity = false;

    public static boolean isUnity() {
        return isUnity;
    }

    public static void setUnity(boolean unity) {
        isUnity = unity;
    }

    /**
     * The payload goes in as a string, so Gson escapes it: methodName "pay" with jsonStr {"ok":1}
     * becomes {"m":"pay","d":"{\"ok\":1}"}, and the Unity side must parse "d" again.
     */
    public static void sendMessageComm(String methodName, String jsonStr) {

        try {
            if (isUnity()) {
                {
                    Gson gson = new Gson();
                    Map<String, String> map = new HashMap<>();
                    map.put("m", methodName);
                    map.put("d", jsonStr);
                    String jsonString = gson.toJson(map);
                    UnityPlayer.UnitySendMessage("SDKManager", "CommCallback", jsonString);
                }
            } else {
                Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Serialises the map first and reuses the string overload, so a map payload also arrives as an
     * escaped string in "d"; this serialisation runs outside any try block.
     */
    public static void sendMessageComm(String methodName, Map<String, Object> jsonMap) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(jsonMap);
        sendMessageComm(methodName, jsonString);

    }

    /**
     * 调用unity方法得到回调(广告的回调)
     */
    public static void sendMessageToEngine(String jsonStr) {
        try {
            if (isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", MethodName.Callback.name(), jsonStr);
            } else {
                Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ex) {
        }


    }

    //广告ImpressionData的回调
    public static void sendAdImpressionData(String ImpressionData) {
        try {
            if (isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", MethodName.ImpressionCallback.name(), ImpressionData);
            } else {
                Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ex) {
        }
    }

    public static void sendGoogleId(String googleId) {
        try {
            if (isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", MethodName.GetIDCallback.name(), googleId);
            } else {
                Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ex) {
        }
    }

    public static void sendRewardSecretBase64(String secret) {

        try {
            if (isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", MethodName.RewardSecretKeyCallback.name(), secret);
            } else {
                Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Constant names are sent as Unity method names, so renaming one changes which method is
     * invoked.
     */
    public enum MethodName {
        Callback,
        ImpressionCallback,
        GetIDCallback,
        RewardSecretKeyCallback,
        AttributionObject,
        SetLogLevel,
        IapCallback
    }

}

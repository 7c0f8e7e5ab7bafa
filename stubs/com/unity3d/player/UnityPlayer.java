package com.unity3d.player;

/**
 * Stand-in for the Unity engine (not served anywhere): the one call the SDK makes into Unity.
 * Each message is printed as one line, so a run shows what Unity receives.
 */
public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("[Unity] " + gameObject + "." + method + " <- " + message);
    }
}

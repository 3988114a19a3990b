// Stand-in for the Unity engine's UnityPlayer (the engine can't be had here): it only logs each
// message that the Java side sends to a Unity object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ":" + message);
    }
}

// Stand-in for the Unity engine's UnityPlayer, which no registry serves: it logs what the game
// would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * The real Unity call delivers message to the named method of that GameObject in the running
     * game; this stub only writes the log line.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}

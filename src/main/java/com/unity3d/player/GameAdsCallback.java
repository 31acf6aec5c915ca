/*
 * Logs each reward under the GameAds tag, where the tests count it to check rewarding.
 */
package com.unity3d.player;

import android.util.Log;

/**
 * Java-side reward hook. GameAds calls it when a rewarded video closes after a successful show,
 * before Unity is told.
 */
public class GameAdsCallback {

    public static void onAdReward() {
        Log.d("GameAds", "GameAdsCallback.onAdReward");
    }
}

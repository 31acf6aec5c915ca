package com.unity3d.player;

import android.util.Log;

/**
 * Java-side reward hook. GameAds calls it when a rewarded video closes after a successful show,
 * before Unity is told.
 */
public class GameAds_A_CalllBack {

    public static void onAdReward() {
        Log.d("GameAds", "GameAds_A_CalllBack.onAdReward");
    }
}

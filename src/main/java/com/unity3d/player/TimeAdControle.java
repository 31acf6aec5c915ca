/*
 * Starts a Timer with two repeating tasks on its background thread: every intervaltime seconds one
 * task requests a full-screen video unless an ad is showing, and the other asks for a timed banner
 * on its own schedule.
 */
package com.unity3d.player;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

//***************时间控制**********

public class TimeAdControle {

//    间隔时间（秒）
    static String intervaltime = "180" ;  // 间隔(秒)
    static String bannertime = "10";

    public static void DoTimeTask() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                    Log.d("GameAds", "ShowVideoTimeAd");
                if (!GameAds.isShowAd) {
                    GameAds.ShowFullVideoAd();
                }
            }
        }, Integer.parseInt(intervaltime) * 1000, Integer.parseInt(intervaltime) * 1000);
        // The delay is 10 × 1000 = 10 s and the period is 10 × 10000 = 100 s, so after its first
        // run at 10 s this task repeats every 100 s.
        timer.schedule(new TimerTask() {
            public void run() {
                GameAds.ShowTimeBannerAd();
            }
        }, Integer.parseInt(bannertime) * 1000 , Integer.parseInt(bannertime) * 10000);
    }
}

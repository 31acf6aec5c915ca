/*
 * Plays the calls a Unity game makes, in order, against the stubs, with Robolectric's log sent to
 * standard output so the whole flow can be read; it asserts nothing.
 */
package com.unity3d.player;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity game's part and prints the log. Run it with
 * mvn -B -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameAds.Init(activity);
        GameAds.ShowVideoAd("reward");
        GameAds.ShowVideoAd();
        GameAds.ShowFullVideoAd();
        GameAds.ShowInterstitialAd();
        GameAds.ShowBannerAd();
        TimeAdControle.intervaltime = "2";
        TimeAdControle.bannertime = "1";
        TimeAdControle.DoTimeTask();
        // Keeps the test alive for 3 s, long enough for timers set to 1 and 2 to fire.
        Thread.sleep(3000);
    }
}

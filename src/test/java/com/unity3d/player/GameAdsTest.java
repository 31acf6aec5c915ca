/*
 * Robolectric tests that drive GameAds through the logging stubs and judge it only by log lines:
 * tag "GameAds" for its callbacks, "MetaAdApi" for each ad shown, and "Unity" for messages sent to
 * the game. GameAds keeps its flags and counters in static fields, which would carry over from
 * test to test in one JVM. reset therefore puts them back and initialises again before every test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

    /**
     * Counts the lines under tag whose message contains text anywhere, so "banner ad" matches a
     * banner at any placement.
     */
    static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    static void init() {
        GameAds.Init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Before
    public void reset() {
        // The stub's init succeeds only for a key made wholly of digits.
        GameAds.APP_KEY = "1666101206";
        GameAds.isShowAd = false;
        GameAds.isShowSucceed = false;
        GameAds.showFullVideoNum = 0;
        GameAds.showFullVideomoudles = 1;
        GameAds.closeBannerNum = 0;
        GameAds.lastshowAdTime = 0;
        init();
    }

    @Test
    public void initSucceeds() {
        assertEquals(1, logged("GameAds", "onInitSuccess"));
    }

    @Test
    public void failedInitLetsNoAdShow() {
        // An empty key fails that digit check, so init fails and the stub refuses the show; Unity
        // is expected to get nothing.
        GameAds.APP_KEY = "";
        init();
        GameAds.ShowVideoAd();
        assertEquals(1, logged("GameAds", "onInitFailed"));
        assertEquals(1, logged("GameAds", "onAdShowFailed"));
        assertEquals(0, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void rewardedVideoRewardsAndTellsUnity() {
        GameAds.ShowVideoAd("reward");
        // One call passes an argument and one does not; both are expected to reward and tell
        // Unity, hence the counts of 2.
        GameAds.ShowVideoAd();
        assertEquals(2, logged("GameAds", "GameAdsCallback.onAdReward"));
        assertEquals(2, logged("Unity", "GameAdsManager.ShowVideoResult(true)"));
        // The stub runs the close callbacks at once, so the showing flag is expected to be cleared
        // already.
        assertFalse(GameAds.isShowAd);
    }

    @Test
    public void fullVideoShowsOncePerDivisorCalls() {
        // With 3, calls 1 and 2 are expected to show nothing and call 3 to show one full video,
        // with no message to Unity.
        GameAds.showFullVideomoudles = 3;
        GameAds.ShowFullVideoAd();
        GameAds.ShowFullVideoAd();
        assertEquals(0, logged("MetaAdApi", "video ad, placement 999113301"));
        GameAds.ShowFullVideoAd();
        assertEquals(1, logged("MetaAdApi", "video ad, placement 999113301"));
        assertEquals(0, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void interstitialShowsAndCloses() {
        GameAds.ShowInterstitialAd();
        assertEquals(1, logged("MetaAdApi", "interstitial ad, placement 999000000"));
        assertFalse(GameAds.isShowAd);
    }

    @Test
    public void bannerShows() {
        GameAds.ShowBannerAd();
        assertEquals(1, logged("MetaAdApi", "banner ad, placement 999113302"));
    }

    @Test
    public void timedBannerShowsOncePerMinute() {
        GameAds.ShowTimeBannerAd();
        // Made straight after the first, this call is expected to show nothing.
        GameAds.ShowTimeBannerAd();
        assertEquals(1, logged("MetaAdApi", "banner ad"));
    }

    @Test
    public void timedBannerShowsAfterAnHourUntilFiveClosed() {
        for (int i = 1; i <= 6; i++) {
            // Backdating the last show by an hour clears the time gate on every call. The stub
            // closes each banner as soon as it shows it, so the test expects five banners and the
            // sixth call refused.
            GameAds.lastshowAdTime = System.currentTimeMillis() - 60 * 60 * 1000;
            GameAds.ShowTimeBannerAd();
        }
        assertEquals(5, logged("MetaAdApi", "banner ad"));
    }
}

/*
 * Checks the timers that TimeAdControle.DoTimeTask starts after a good init. With the video timer
 * at 1 and the banner timer at 2, the video must be skipped while isShowAd is true and the banner
 * must show anyway. The video must then appear once isShowAd is cleared.
 */
package com.unity3d.player;

import static com.unity3d.player.GameAdsTest.logged;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DoTimeTask's timers are never cancelled: surefire gives this class a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class TimeAdControleTest {

    /**
     * Polls every 50 ms for up to 100 tries, about 5 s, and stops at the first matching line. It
     * never fails by itself; the asserts after it do.
     */
    private static void waitFor(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 100 && logged(tag, text) == 0; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void timersShowVideoUnlessAnAdIsShowingAndBanner() throws InterruptedException {
        GameAdsTest.init();
        TimeAdControle.intervaltime = "1";
        TimeAdControle.bannertime = "2";
        GameAds.isShowAd = true;
        TimeAdControle.DoTimeTask();
        // The banner's first run, at 2 s, comes after the video's, at 1 s, on the same timer thread.
        waitFor("MetaAdApi", "banner ad");
        assertEquals(0, logged("MetaAdApi", "video ad"));
        assertEquals(1, logged("MetaAdApi", "banner ad, placement 999113302"));
        GameAds.isShowAd = false;
        waitFor("MetaAdApi", "video ad");
        assertEquals(1, logged("MetaAdApi", "video ad, placement 999113301"));
    }
}

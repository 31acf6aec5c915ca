/*
 * Wraps an ad SDK in static methods that game code calls to show rewarded videos, full-screen
 * videos, interstitials and banners, and it reports rewarded-video results back to the Unity
 * scene. Init must run before any show call, because each show method goes straight to the SDK
 * singleton. Shared static flags record whether an ad is on screen and whether the current video
 * succeeded; the SDK callbacks write them, and TimeAdControle reads isShowAd to skip timed ads
 * while one is showing. The timed banner path also keeps a last-shown time and a close count that
 * limit how often it runs.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import java.util.Date;

public class GameAds {

    /**
     * onAdShow and onAdReward set this true and onAdShowFailed sets it false; the rewarded-video
     * onAdClose handlers read it to choose between a "true" and a "false" result.
     */
    static  boolean isShowSucceed = false;
    static boolean isInitSucceed = false;
    /**
     * True from a video or interstitial onAdShow until its onAdClose; the full-video timer task
     * skips its turn while this is set.
     */
    static boolean isShowAd = false;//是否展示广告
    static boolean isbannerShowAd = false;//是否展示Banner广告
    /**
     * Counts every ShowFullVideoAd call, whether or not an ad is shown; only a count divisible by
     * showFullVideomoudles gets an ad.
     */
    static  int showFullVideoNum = 0;
    static int showFullVideomoudles = 1;

    /**
     * Incremented on each close of a banner shown by ShowTimeBannerAd; once it reaches 5, that
     * method shows no more banners.
     */
    static int closeBannerNum = 0;
    /**
     * Milliseconds since the epoch of the last timed banner that appeared. Starting at 0 makes the
     * first gap enormous, so the interval never holds back the first timed banner.
     */
    static long lastshowAdTime = 0 ;

    /**
     * Compared against the gap in whole minutes returned by getdifftime, so it must parse as an integer.
     */
    static String BannerShowDiffTime = "1" ; // 间隔1分钟
    static String APP_KEY = "1666101206";
    /**
     * The APP_KEY above goes to init as a string, but these placement IDs are run through
     * Integer.parseInt on every show call, so each must stay a decimal integer within int range or
     * the call throws NumberFormatException.
     */
    static String rewardVideolPlacementId = "999113300";
    static String BannerPlacementId = "999113302";
    static String FullVideoPlacementId = "999113301";
    static String InterstitialPlacementId = "999000000";

    /**
     * Initialises the SDK with the application taken from the activity; success and failure are
     * only logged, and no show method checks the result.
     */
    public static void Init(Activity activity) {

        MetaAdApi.get().init(activity.getApplication(), APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d("GameAds", "onInitSuccess");
            }

            @Override
            public void onInitFailed(final int code, final String msg) {

                Log.d("GameAds", String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
    }


//    *****************对外显示的广告方法**********************


    public static void ShowVideoAd(String AdState) {
        // The AdState argument is never read, so this overload behaves the same as the no-argument
        // ShowVideoAd.
        Log.d("GameAds", "调用ShowVideoAd");
        MetaAdApi.get().showVideoAd(Integer.parseInt(rewardVideolPlacementId), new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("GameAds", "播放成功");
                isShowAd = true;
                isShowSucceed = true;
            }

            @Override
            public void onAdReward() {
                Log.d("GameAds", "完整播放，可给予奖励");
                isShowSucceed = true;
            }

            @Override
            public void onAdClickSkip() {

            }

            @Override
            public void onAdShowFailed(final int code, final String msg) {
                isShowSucceed = false;
                Log.d("GameAds", String.format("onAdShowFailed: code: %1d,  msg: %2s", code, msg));
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                Log.d("GameAds", "关闭播放页面");
                isShowAd = false;
                // A success runs the reward callback and then sends "true" to the ShowVideoResult
                // method of the GameAdsManager object in Unity; otherwise it sends "false", so
                // each onAdClose call delivers one result to the game.
                if (isShowSucceed) {
                    Log.d("GameAds", "GameAds.isShowSucceed  true");
                    GameAdsCallback.onAdReward();
                    UnityPlayer.UnitySendMessage("GameAdsManager", "ShowVideoResult", "true");
                }
                else {
                    Log.d("GameAds", "GameAds.isShowSucceed  false");
                    UnityPlayer.UnitySendMessage("GameAdsManager", "ShowVideoResult", "false");
                }
            }

            @Override
            public void onAdClose(final Boolean aBoolean) {
                Log.d("GameAds", "onAdClose(Boolean aBoolean)");
            }
        });
    }


    /**
     * Shows the rewarded video without an argument; its callbacks match the one-argument version
     * step for step.
     */
    public static void ShowVideoAd() {
        Log.d("GameAds", "调用ShowVideoAd");
        MetaAdApi.get().showVideoAd(Integer.parseInt(rewardVideolPlacementId), new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("GameAds", "播放成功");
                isShowAd = true;
                isShowSucceed = true;
            }

            @Override
            public void onAdReward() {
                Log.d("GameAds", "完整播放，可给予奖励");
                isShowSucceed = true;
            }

            @Override
            public void onAdClickSkip() {

            }

            @Override
            public void onAdShowFailed(final int code, final String msg) {
                isShowSucceed = false;
                Log.d("GameAds", String.format("onAdShowFailed: code: %1d,  msg: %2s", code, msg));
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                Log.d("GameAds", "关闭播放页面");
                isShowAd = false;
                if (isShowSucceed) {
                    Log.d("GameAds", "GameAds.isShowSucceed  true");
                    GameAdsCallback.onAdReward();
                    UnityPlayer.UnitySendMessage("GameAdsManager", "ShowVideoResult", "true");
                }
                else {
                    Log.d("GameAds", "GameAds.isShowSucceed  false");
                    UnityPlayer.UnitySendMessage("GameAdsManager", "ShowVideoResult", "false");
                }
            }

            @Override
            public void onAdClose(final Boolean aBoolean) {
                Log.d("GameAds", "onAdClose(Boolean aBoolean)");
            }
        });
    }

    public static void ShowFullVideoAd() {
        // The count rises before the check, so with showFullVideomoudles at 1 every call passes (n
        // % 1 == 0); at 3, only the third, sixth and so on would show.
        showFullVideoNum++;
        if (showFullVideoNum % showFullVideomoudles == 0) {
            Log.d("GameAds", "调用ShowFullVideoAd");
            MetaAdApi.get().showVideoAd(Integer.parseInt(FullVideoPlacementId), new IAdCallback.IVideoIAdCallback() {
                @Override
                public void onAdShow() {
                    Log.d("GameAds", "播放全屏成功");
                    isShowAd = true;
                    isShowSucceed = true;
                }

                @Override
                public void onAdReward() {
                    isShowSucceed = true;
                }

                @Override
                public void onAdClickSkip() {

                }

                @Override
                public void onAdShowFailed(final int code, final String msg) {
                    isShowSucceed = false;
                    Log.d("GameAds", String.format("onAdShowFailed: code: %1d,  msg: %2s", code, msg));
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdClose() {
                    // Unlike the rewarded video, closing a full-screen video sends nothing to the
                    // game; the success flag is only logged.
                    isShowAd = false;
                    if (isShowSucceed) {
                        Log.d("GameAds", "GameAds.isShowSucceed  true");
                    }
                    else {
                        Log.d("GameAds", "GameAds.isShowSucceed  false");
                    }
                }

                @Override
                public void onAdClose(final Boolean aBoolean) {

                }
            });
        }
    }

    /**
     * For the interstitial only isShowAd is tracked, so the full-video timer waits while the
     * interstitial is on screen.
     */
    public static void ShowInterstitialAd() {
        Log.d("GameAds", "调用ShowInterstitialAd");
        MetaAdApi.get().showInterstitialAd(Integer.parseInt(InterstitialPlacementId), new IAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("GameAds", "播放成功");
                isShowAd = true;
            }

            @Override
            public void onAdShowFailed(final int code, final String msg) {
                Log.d("GameAds", String.format("ShowInterstitialAd: code: %1d,  msg: %2s", code, msg));
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                isShowAd = false;
            }
        });
    }

    /**
     * Shows a banner with no interval and no close limit, unlike ShowTimeBannerAd; isbannerShowAd
     * follows its show and close.
     */
    public static void ShowBannerAd() {
        Log.d("GameAds", "调用ShowBannerAd");
        MetaAdApi.get().showBannerAd(Integer.parseInt(BannerPlacementId), new IAdCallback() {
            @Override
            public void onAdShow() {
                isbannerShowAd = true;
            }

            @Override
            public void onAdShowFailed(final int code, final String msg) {
                Log.d("GameAds", String.format("ShowBannerAd: code: %1d,  msg: %2s", code, msg));
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                isbannerShowAd = false;
            }
        });
    }

    public static void ShowTimeBannerAd() {
        Log.d("GameAds", "调用ShowTimeBannerAd");

        if (closeBannerNum < 5) {
            long curtime = System.currentTimeMillis();
            Date curdata = new Date(curtime);
            Date lastshowAdTimedata = new Date(lastshowAdTime);
            long diffmin = getdifftime(curdata, lastshowAdTimedata);
            // For example, a last show 65 minutes ago gives 65, so 65 >= 1 passes.
            if (diffmin >= Integer.parseInt(BannerShowDiffTime)) {
                MetaAdApi.get().showBannerAd(Integer.parseInt(BannerPlacementId), new IAdCallback() {
                    @Override
                    public void onAdShow() {
                        isbannerShowAd = true;
                        // The last-shown time is updated only when the banner actually appears,
                        // using the time captured before the request, so a failed show leaves the
                        // next call free to try again at once.
                        lastshowAdTime = curtime;
                    }

                    @Override
                    public void onAdShowFailed(final int code, final String msg) {
                        Log.d("GameAds", String.format("ShowBannerAd: code: %1d,  msg: %2s", code, msg));
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdClose() {
                        isbannerShowAd = false;
                        // Closes are counted, not shows, so a banner that never reports a close
                        // does not count toward the limit of five.
                        closeBannerNum++;
                    }
                });
            }
        }
    }

    /**
     * Returns the whole gap in minutes. The day, hour and minute parts feed only the log.
     */
    private static long getdifftime(final Date curdata, final Date lastdata) {
        // difftime is in milliseconds. Example: a gap of 3,725,000 ms gives day 0, hour 1, min 2
        // and s 5, and the method returns 62.
        Long difftime = curdata.getTime() - lastdata.getTime();

        Long day = difftime / (1000 * 60 * 60 * 24);
        Long hour = (difftime / (1000 * 60 * 60) - day * 24);
        Long min = ((difftime / (60 * 1000)) - day * 24 * 60 - hour * 60);
        Long s = (difftime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        Log.d("GameAds", String.format("min : %d ,second : %d", min, s));
        return difftime / (60 * 1000);
    }
}

// Stand-in for the ad SDK, which no registry serves. It shows no real ad: after a good init, each
// show is logged and played at once, on the caller's thread, as if watched to the end and closed.
package com.meta.android.mpg.cm;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private boolean initSucceed = false;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        initSucceed = appKey != null && appKey.matches("\\d+");
        if (initSucceed) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(1001, "app key must be digits: " + appKey);
        }
    }

    public void showVideoAd(int placementId, IAdCallback.IVideoIAdCallback callback) {
        if (show("video", placementId, callback)) {
            callback.onAdReward();
            callback.onAdClose();
            callback.onAdClose(Boolean.TRUE);
        }
    }

    public void showInterstitialAd(int placementId, IAdCallback callback) {
        if (show("interstitial", placementId, callback)) {
            callback.onAdClose();
        }
    }

    public void showBannerAd(int placementId, IAdCallback callback) {
        if (show("banner", placementId, callback)) {
            callback.onAdClose();
        }
    }

    private boolean show(String kind, int placementId, IAdCallback callback) {
        if (!initSucceed) {
            callback.onAdShowFailed(1002, "not initialised");
            return false;
        }
        Log.d("MetaAdApi", "show " + kind + " ad, placement " + placementId);
        callback.onAdShow();
        return true;
    }
}

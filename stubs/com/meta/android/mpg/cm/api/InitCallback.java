// Stand-in for the ad SDK, which no registry serves: the callback that MetaAdApi.init answers.
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}

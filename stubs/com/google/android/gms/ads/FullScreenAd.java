/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. No network:
 * loads answer on the main thread with plain content, shows call the content callbacks.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What the three full-screen formats share: the load answer and the show sequence. */
public abstract class FullScreenAd {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then the reward (if any), then dismissed, as a user who watched it through. */
    protected void present(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        if (listener != null) listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        });
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }

    /** Answers a load on the main thread: an ad for a unit id, an invalid-request error without one. */
    public static void answer(String adUnitId, Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }
}

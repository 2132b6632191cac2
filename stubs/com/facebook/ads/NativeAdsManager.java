/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdsManager {
    private final String placementId;
    private final int count;
    private Listener listener;
    private boolean loaded;
    private int served;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Loads count ads for a placement id; without one the load fails. */
    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onAdError(new AdError("Invalid placement id"));
                return;
            }
            loaded = true;
            served = 0;
            if (listener != null) listener.onAdsLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The next of the loaded ads, or null once they are used up. */
    public NativeAd nextNativeAd() {
        if (!loaded || served >= count) return null;
        served++;
        return new NativeAd(placementId);
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}

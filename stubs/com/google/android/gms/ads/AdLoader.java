/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. No network:
 * loads answer on the main thread with plain content, shows call the content callbacks.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    AdLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * The request is ignored here, unlike the real SDK, which sends the request's targeting and
     * extras with the load.
     */
    public void loadAd(AdRequest request) {
        FullScreenAd.answer(adUnitId, () -> {
            if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.plain(context));
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(context, adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}

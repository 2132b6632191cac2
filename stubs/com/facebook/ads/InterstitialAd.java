/*
 * Stand-in for Facebook Audience Network, which no registry here serves. No network: loads answer
 * on the main thread with plain content, shows call the listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fixed false in this stub, while the real SDK reports true once a loaded ad has expired or
     * been invalidated.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (config.listener != null) config.listener.onError(this, new AdError("Invalid placement id"));
                return;
            }
            loaded = true;
            if (config.listener != null) config.listener.onAdLoaded(this);
        });
        this.config = config;
    }

    private LoadAdConfig config;

    /** Shows a loaded ad once: displayed, then dismissed. */
    public boolean show() {
        if (!loaded) return false;
        // The real SDK logs an impression and dismisses only when the user closes the ad; this
        // stub dismisses at once and logs none.
        loaded = false;
        if (config.listener != null) {
            config.listener.onInterstitialDisplayed(this);
            config.listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public static class LoadAdConfig {
        private InterstitialAdListener listener;
    }

    public static class LoadConfigBuilder {
        private final LoadAdConfig config = new LoadAdConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return config;
        }
    }
}

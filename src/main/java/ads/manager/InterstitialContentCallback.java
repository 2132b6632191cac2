/*
 * Tracks the on-screen life of a rewarded interstitial ad: it updates RewardAdManager's shared
 * adShowing flag and interstitialAd slot, and after dismissal logs an analytics event and requests
 * the next ad.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;

public class InterstitialContentCallback extends FullScreenContentCallback {
    /**
     * Supplies both the owning manager and the context used for analytics and reloading.
     */
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback=loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("VideoRewardTool", "onAdDismissedFullScreenContent");
        RewardAdManager.adShowing = false;
        loadCallback.outer.interstitialAd = null;

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(loadCallback.context);
        mFirebaseAnalytics.logEvent(AnalyticsEvents.EVENT_REWARD_AD_DISMISSED, null);

        // Always reloads from the primary unit, even if this ad came from the backup unit.
        loadCallback.outer.loadInterstitialAd(loadCallback.context, AnalyticsEvents.REWARDED_INTERSTITIAL_AD_UNIT_ID);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("VideoRewardTool", "onAdFailedToShowFullScreenContent");

    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i("VideoRewardTool", "onAdShowedFullScreenContent");
        RewardAdManager.adShowing = true;
        // The slot is emptied as soon as display starts, so hasInterstitialAd reports false until
        // the next load finishes.
        loadCallback.outer.interstitialAd = null;
    }
}

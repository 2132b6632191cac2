/*
 * Receives the result of a rewarded interstitial load. A loaded ad is stored in the manager and
 * given a content callback; a failure clears the slot, logs analytics and retries once with the
 * backup unit.
 */
package ads.manager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;

public class InterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardAdManager outer;
    public final Context context;

    public InterstitialLoadCallback(RewardAdManager outer, Context context) {
        this.outer=outer;
        this.context=context;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        outer.interstitialAd = ad;
        // The content callback keeps this loader so it can later reach the same manager and
        // context.
        outer.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("VideoRewardTool", "onAdFailedToLoad");
        outer.interstitialAd = null;
        // Nothing in these classes clears this static flag, so only the first failure retries with
        // the backup unit, and later failures just log the event.
        if (!RewardAdManager.interstitialRetried) {
            RewardAdManager.interstitialRetried = true;
            outer.loadInterstitialAd(context, AnalyticsEvents.REWARDED_INTERSTITIAL_AD_UNIT_ID_BACKUP);
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(AnalyticsEvents.EVENT_REWARD_AD_LOAD_FAILED, null);

    }
}

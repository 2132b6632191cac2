/*
 * Follows a rewarded ad through display. It sets the shared adShowing flag and clears the
 * manager's rewardedAd slot once the ad is shown or fails to show. After dismissal it logs
 * analytics and loads a replacement from the primary unit.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;

public class RewardContentCallback extends FullScreenContentCallback {
    public final RewardLoadCallback rewardLoadCallback;

    public RewardContentCallback(RewardLoadCallback rewardLoadCallback) {
        this.rewardLoadCallback = rewardLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("VideoRewardTool", "Ad was dismissed.");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(rewardLoadCallback.context);
        firebaseAnalytics.logEvent(AnalyticsEvents.EVENT_REWARD_AD_DISMISSED, null);

        RewardAdManager.adShowing = false;
        rewardLoadCallback.outer.onAdStateChanged(false);
        // The slot must be null before reloading, since loadRewardedAd skips its request while an
        // ad is held.
        rewardLoadCallback.outer.rewardedAd = null;

        rewardLoadCallback.outer.loadRewardedAd(rewardLoadCallback.context, AnalyticsEvents.REWARDED_AD_UNIT_ID);

    }

    /**
     * If the show fails, rewardedAd is cleared and a fresh ad is requested.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("VideoRewardTool", "Ad failed to show.");
        rewardLoadCallback.outer.rewardedAd = null;
        rewardLoadCallback.outer.loadRewardedAd(rewardLoadCallback.context, AnalyticsEvents.REWARDED_AD_UNIT_ID);


    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("VideoRewardTool", "Ad was shown.");
        RewardAdManager.adShowing = true;
        // Emptying the slot when display starts means a showRewardedAd call made while this ad is
        // open shows the toast and starts a reload.
        rewardLoadCallback.outer.rewardedAd = null;
        rewardLoadCallback.outer.onAdStateChanged(false);
    }
}

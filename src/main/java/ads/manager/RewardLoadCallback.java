/*
 * Receives the result of a rewarded ad load. A loaded ad is stored in the manager with a content
 * callback attached; a failure clears the slot, logs analytics and retries once from the backup
 * unit.
 */
package ads.manager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;

public class RewardLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdManager outer;
    public final Context context;

    public RewardLoadCallback(RewardAdManager rewardManager, Context context) {
        this.outer = rewardManager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        outer.rewardedAd = ad;
        // This is set here and never cleared by these classes, so it records that some load
        // succeeded, not that an ad is ready now.
        RewardAdManager.rewardLoaded = true;
        outer.rewardedAd.setFullScreenContentCallback(new RewardContentCallback(this));
        Log.d("VideoRewardTool", "Ad was loaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("VideoRewardTool", loadAdError.getMessage());
        outer.rewardedAd = null;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(AnalyticsEvents.EVENT_REWARD_AD_LOAD_FAILED, null);

        // Once set, the flag stays true in this code, so only the first failure retries.
        if (!RewardAdManager.rewardedRetried) {
            RewardAdManager.rewardedRetried = true;
            outer.loadRewardedAd(context, AnalyticsEvents.REWARDED_AD_UNIT_ID_BACKUP);

        }
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves. No network:
 * loads answer on the main thread with plain content, shows call the content callbacks.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}

/*
 * Holds the app's two AdMob full-screen ad slots, a rewarded ad and a rewarded interstitial ad,
 * with load and show calls for each. Load callbacks fill the slots, content callbacks empty and
 * refill them, and all of them share the static flags here; init sets appContext and starts both
 * loads.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import sdk.ads.base.AppStrings;
import app.editor.core.services.constants.AnalyticsEvents;

import java.util.Random;

public class RewardAdManager {
    public static RewardAdManager instance;
     public static Context appContext;
     /**
      * Set true on show and false on dismiss by both content callbacks.
      */
     public static boolean adShowing;
     public static  boolean adPending;
     public static boolean rewardedRetried;
     public static boolean interstitialRetried;
     public static  boolean rewardLoaded;
     public RewardedInterstitialAd interstitialAd;
     public RewardedAd rewardedAd;

    public void init(Context context) {
        appContext = context;
        Random random = new Random();
        loadRewardedAd(appContext, AnalyticsEvents.REWARDED_AD_UNIT_ID);
        loadInterstitialAd(appContext, AnalyticsEvents.REWARDED_INTERSTITIAL_AD_UNIT_ID);
    }

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }
    public void loadRewardedAd(Context context, String uId) {
      try {
          // An ad already held is not replaced, so repeated calls while one is ready issue no
          // request.
          if (rewardedAd == null) {
              AdRequest adRequest = new AdRequest.Builder().build();
              RewardedAd.load(context, uId,
                      adRequest, new RewardLoadCallback(this,context));
          }
      }catch (Exception exception){
          exception.printStackTrace();
      }
    }

    public boolean hasInterstitialAd() {
        return interstitialAd != null;
    }

    public void loadInterstitialAd(Context context, String uId) {
        // Unlike loadRewardedAd, this makes no check for a held ad, so each call starts a new
        // request whose result overwrites interstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(context, uId,
                adRequest, new InterstitialLoadCallback(this,context));
    }

    public void showRewardedAd(Activity activity, OnUserEarnedRewardListener listener) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, listener);
        } else {
            // Without init, appContext is null, and a missing ad then neither shows the toast nor
            // triggers a reload.
            if (appContext!=null){
                Toast.makeText(activity, AppStrings.dont_have_reward,Toast.LENGTH_SHORT).show();
                loadRewardedAd(activity, AnalyticsEvents.REWARDED_AD_UNIT_ID);
            }
        }

    }
    public void onAdStateChanged(boolean adLoading){

    }
    public void showInterstitialAd(Activity activity, OnUserEarnedRewardListener listener) {
        if (interstitialAd != null) {
            interstitialAd.show(activity, listener);

        } else {
            // When no ad is ready, the listener is dropped and only a load is started; the caller
            // gets no reward and no message.
            loadInterstitialAd(activity, AnalyticsEvents.REWARDED_INTERSTITIAL_AD_UNIT_ID);
        }

    }
}

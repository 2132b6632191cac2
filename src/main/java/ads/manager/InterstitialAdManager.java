package ads.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dalrezo.richads.networking.ads.AppOpenManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.core.services.constants.AnalyticsEvents;
import app.ads.sdk.core.dialog.AdDialogHelper;
import app.store.billing.util.PremiumUtils;

import java.util.Random;

/**
 * Shows full-screen ads from two networks, GAM and FB. Ad objects and state flags are static, so
 * every manager instance shares them and a load started from one instance is seen by all.
 */
public final class InterstitialAdManager {

  public static InterstitialAdManager instance;
  public static InterstitialAd gamInterstitial;
  public static com.facebook.ads.InterstitialAd fbInterstitial;
  public static String TAG = "AdManager2";
  public static int showCounter = 0;
  public static int maxCountBeforeShow = 3;
  public boolean loadFailed = false;
  public static boolean fbAdPending = false;
  public static boolean gamAdShowing = false;
  public static boolean fbAdShowing = false;
  public AdClosedListener closeListener;

  public static InterstitialAdManager getInstance() {
    if (instance == null) {
      instance = new InterstitialAdManager();
    }
    return instance;
  }

  public static InterstitialAd setGamInterstitial(InterstitialAd gamInterstitial) {
    InterstitialAdManager.gamInterstitial = gamInterstitial;
    return InterstitialAdManager.gamInterstitial;
  }

  public static InterstitialAd getGamInterstitial() {
    return gamInterstitial;
  }

  /**
   * Both networks are prepared together; premium or ad-free users never start a load.
   */
  public void loadAdsIfEnabled(final Activity act) {
    if (isInterstitialNetworkEnabled() && !PremiumUtils.isPremium() && !PremiumUtils.isAdFree()) {
      initFbInterstitial(act);
      loadGamInterstitial(act);
    }
  }

  /**
   * An ad counts as ready only if it is loaded and not invalidated, so an expired ad is never
   * shown.
   */
  public final boolean isFbAdReady() {
    if (isInterstitialEnabled()) {
      return fbInterstitial != null
          && fbInterstitial.isAdLoaded()
          && !fbInterstitial.isAdInvalidated();
    } else return false;
  }

  /**
   * A non-null gamInterstitial means an unshown ad is already held, so no second request is made.
   * The slot is cleared when the ad is shown, which lets the reload after dismissal go through.
   */
  public void loadGamInterstitial(final Activity act) {
    boolean gadInterstitialEnabled =
        PrefsHelper.getInstance().getBoolean(AnalyticsEvents.KEY_LOAD_GAD_INTERSTITIAL, true);
    String interstitialGadId =
        PrefsHelper.getInstance()
            .getString(AnalyticsEvents.KEY_GAD_INTERSTITIAL_ID, AnalyticsEvents.GAD_INTERSTITIAL_ID);
    // A stored id that is empty falls back to the built-in default.
    interstitialGadId =
        !TextUtils.isEmpty(interstitialGadId) ? interstitialGadId : AnalyticsEvents.GAD_INTERSTITIAL_ID;
    if (gadInterstitialEnabled) {
      if (gamInterstitial != null) {
        return;
      }
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(
          act,
          interstitialGadId,
          adRequest,
          new InterstitialLoadCallback(this, act));
    }
  }

  public static boolean isLoadFailed(InterstitialAdManager interstitialAdManager) {
    return interstitialAdManager.loadFailed;
  }

  public static boolean setLoadFailed(
      InterstitialAdManager interstitialAdManager,
      boolean flag) {
    interstitialAdManager.loadFailed = flag;
    return flag;
  }

  public final void loadFbInterstitial(final Activity act) {
    // Skips loading while an ad is loaded or pending, so a load never replaces an ad that has not
    // been shown.
    if (fbInterstitial != null && !fbInterstitial.isAdLoaded() && !fbAdPending) {
      fbInterstitial.loadAd(
          fbInterstitial
              .buildLoadAdConfig()
              .withAdListener(
                  new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                      fbAdPending = false;
                      fbAdShowing = true;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                      fbAdPending = false;
                      fbAdShowing = false;
                      if (closeListener != null) closeListener.onAdClosed();
                      // Dismissal clears both flags first, because a reload is refused while
                      // fbAdPending is still true.
                      reloadFbInterstitial(InterstitialAdManager.this, act);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                      Log.d(TAG, "loadFBInterstitialAd.... onError" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                      fbAdPending = true;
                      Log.d(TAG, "loadFBInterstitialAd.... onAdLoaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                      FirebaseAnalytics
                          .getInstance(act)
                          .logEvent(AnalyticsEvents.EVENT_FB_INTERSTITIAL_CLICK, null);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                  }).build());
    }
  }

  public static void reloadFbInterstitial(
      InterstitialAdManager interstitialAdManager,
      Activity activity) {
    interstitialAdManager.loadFbInterstitial(activity);
  }

  /**
   * With frequency N above 1, an ad is tried when nextInt(N) returns 1. That is a 1 in N chance;
   * for N = 4, one call in four on average. A value of 0 or less disables this path.
   */
  public void maybeShowInterstitial(Activity act) {
    int valueShow =
        PrefsHelper.getInstance().getInt(
            AnalyticsEvents.KEY_INTERSTITIAL_FREQUENCY, 1);
    Random rand = new Random();
    if (valueShow <= 0) return;
    else if (valueShow == 1) tryShowInterstitial(act);
    else {
      int result = rand.nextInt(valueShow);
      if (result == 1) tryShowInterstitial(act);
    }
  }

  public final void tryShowInterstitial(Activity act) {
    try {
      if (PremiumUtils.isPremium() || PremiumUtils.isAdFree()) return;
      // GAM is checked first and wins when both networks are ready; FB is only the fallback.
      boolean showGAD =
          PrefsHelper.getInstance().getBoolean(
              AnalyticsEvents.KEY_SHOW_GAD_INTERSTITIAL, true)
              && gamInterstitial != null;
      boolean showFBAd =
          (PrefsHelper.getInstance().getBoolean(
              AnalyticsEvents.KEY_FB_INTERSTITIAL,
              AnalyticsEvents.DEFAULT_FB_INTERSTITIAL))
              && isFbAdReady();
      if (showGAD) {
        showGamInterstitial(act);
      } else if (showFBAd) showFbInterstitial();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final boolean isInterstitialNetworkEnabled() {
    int adNetwork =
        PrefsHelper.getInstance().getInt(
            AnalyticsEvents.KEY_AD_NETWORK,
            AnalyticsEvents.DEFAULT_AD_NETWORK);
    return adNetwork == AnalyticsEvents.AdNetwork.FB_NET.ordinal()
        || adNetwork == AnalyticsEvents.AdNetwork.FB_GAD_INTERSTITIAL.ordinal()
        || adNetwork == AnalyticsEvents.AdNetwork.GAD_NET.ordinal();
  }

  /**
   * True if any FB placement flag is on, and only while the network setting allows interstitials.
   */
  public final boolean isInterstitialEnabled() {
    return (PrefsHelper.getInstance().getBoolean(
        AnalyticsEvents.KEY_FB_INTERSTITIAL,
        true)
        || PrefsHelper.getInstance().getBoolean(
        AnalyticsEvents.KEY_FB_INTERSTITIAL_PRIMARY,
        true)
        || PrefsHelper.getInstance().getBoolean(
        AnalyticsEvents.KEY_FB_INTERSTITIAL_SECONDARY, true)
        || PrefsHelper.getInstance().getBoolean(
        AnalyticsEvents.KEY_FB_INTERSTITIAL_EXTRA, true)
    ) && isInterstitialNetworkEnabled();
  }

  public void initFbInterstitial(final Activity act) {
    if (act == null) return;
    boolean enable = isInterstitialEnabled();
    if (enable) {
      String interstitialFbId =
          PrefsHelper.getInstance().getString(
              AnalyticsEvents.KEY_FB_INTERSTITIAL_ID, AnalyticsEvents.FB_INTERSTITIAL_ID);
      interstitialFbId =
          !TextUtils.isEmpty(interstitialFbId) ? interstitialFbId : AnalyticsEvents.FB_INTERSTITIAL_ID;
      if (fbInterstitial == null)
        fbInterstitial =
            new com.facebook.ads.InterstitialAd(
                act, interstitialFbId);
      loadFbInterstitial(act);
    }
  }

  public void showInterstitialWithDialog(final Activity act) {
    if (PremiumUtils.isPremium() || PremiumUtils.isAdFree() || act == null) return;
    try {
      AdDialogHelper.createDialog(act, new AdDialogHelper.AdDialogListener() {
        @Override
        public void onFinish() {
          maybeShowInterstitial(act);
        }
      }).show();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * FB_NET tries FB then GAM. GAD_NET and FB_GAD_INTERSTITIAL try GAM then FB. Any other network
   * value tries FB only.
   */
  public void showInterstitialPrimary(Activity act) {
    if (PremiumUtils.isPremium()) return;
    if (PremiumUtils.isAdFree()) return;
    int adNetwork =
        PrefsHelper.getInstance().getInt(
            AnalyticsEvents.KEY_AD_NETWORK,
            AnalyticsEvents.DEFAULT_AD_NETWORK);
    boolean enablePrimaryFb =
        PrefsHelper.getInstance().getBoolean(
            AnalyticsEvents.KEY_FB_INTERSTITIAL_PRIMARY, true);
    boolean enablePrimaryGad =
        PrefsHelper.getInstance().getBoolean(
            AnalyticsEvents.KEY_GAD_INTERSTITIAL_PRIMARY, true);
    if (adNetwork == AnalyticsEvents.AdNetwork.FB_NET.ordinal()) {
      if (isFbAdReady() && enablePrimaryFb) showFbInterstitial();
      else if (gamInterstitial != null && enablePrimaryGad)
        showGamInterstitial(act);
    } else if (adNetwork == AnalyticsEvents.AdNetwork.GAD_NET.ordinal()
        || adNetwork == AnalyticsEvents.AdNetwork.FB_GAD_INTERSTITIAL.ordinal()) {
      if (gamInterstitial != null && enablePrimaryGad) showGamInterstitial(act);
      else if (isFbAdReady() && enablePrimaryFb) showFbInterstitial();
    } else {
      if (isFbAdReady() && enablePrimaryFb) showFbInterstitial();
    }
  }

  public void showInterstitialSecondary(Activity act) {
    if (PremiumUtils.isPremium()) return;
    if (PremiumUtils.isAdFree()) return;
    int adNetwork =
        PrefsHelper.getInstance().getInt(
            AnalyticsEvents.KEY_AD_NETWORK, AnalyticsEvents.DEFAULT_AD_NETWORK);
    boolean enableSecondFb =
        PrefsHelper.getInstance().getBoolean(
            AnalyticsEvents.KEY_FB_INTERSTITIAL_SECONDARY, true);
    boolean enableSecondGad =
        PrefsHelper.getInstance().getBoolean(
            AnalyticsEvents.KEY_GAD_INTERSTITIAL_SECONDARY, true);
    if (adNetwork == AnalyticsEvents.AdNetwork.FB_NET.ordinal()) {
      if (isFbAdReady() && enableSecondFb) showFbInterstitial();
      else if (gamInterstitial != null && enableSecondGad) showGamInterstitial(act);
    } else if (adNetwork == AnalyticsEvents.AdNetwork.GAD_NET.ordinal()
        || adNetwork == AnalyticsEvents.AdNetwork.FB_GAD_INTERSTITIAL.ordinal()) {
      if (gamInterstitial != null && enableSecondGad) showGamInterstitial(act);
      else if (isFbAdReady() && enableSecondFb) showFbInterstitial();
    } else {
      if (isFbAdReady() && enableSecondFb) showFbInterstitial();
    }
  }

  /**
   * Returns until the counter passes maxCountBeforeShow. With the default of 3, the 4th call is
   * the first that can show. After that, a draw of 1 from nextInt(everyShowHowMany) also skips the
   * show. A value of 0 or less makes nextInt throw, and the outer catch swallows it.
   */
  public void showInterstitialEveryN(final Activity act, int everyShowHowMany) {
    try {
      showCounter++;
      Random rand = new Random();
      if (showCounter <= maxCountBeforeShow || rand.nextInt(everyShowHowMany) == 1) {
        return;
      }
      // The reset happens before the dialog, so the next window of skipped calls starts even if
      // the dialog fails.
      showCounter = 0;
      try {
        AdDialogHelper.createDialog(act, new AdDialogHelper.AdDialogListener() {
          @Override
          public void onFinish() {
            showInterstitialPrimary(act);
          }
        }).show();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Nothing is shown while an app-open ad is on screen. If no ad is held, the call throws and the
   * catch ends it.
   */
  public void showGamInterstitial(Activity act) {
    try {
      if (!AppOpenManager.isShowingAd)
        gamInterstitial.show(act);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void showFbInterstitial() {
    try {
      if (!AppOpenManager.isShowingAd)
        fbInterstitial.show();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public interface AdClosedListener {
    public void onAdClosed();
  }


  public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager adManager;
    public final Activity activity;

    public InterstitialLoadCallback(InterstitialAdManager manager, Activity activity) {
      this.adManager = manager;
      this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
      super.onAdLoaded(ad);
      InterstitialAdManager.setGamInterstitial(ad);
      InterstitialAdManager.getGamInterstitial().setFullScreenContentCallback(new InterstitialLoadCallback.FullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      // The slot is cleared on failure so that loadGamInterstitial's non-null guard does not block
      // the retry.
      InterstitialAdManager.setGamInterstitial((InterstitialAd)null);
      // Retry the load only once
      if (!InterstitialAdManager.isLoadFailed(this.adManager)) {
        // The flag is set before retrying, so a second failure does not start another retry.
        InterstitialAdManager.setLoadFailed(this.adManager, true);
        this.adManager.loadGamInterstitial(this.activity);
      }

    }

    public class FullScreenCallback extends FullScreenContentCallback {
      public final InterstitialLoadCallback loadCallback;
      public FullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
      }

      @Override
      public void onAdShowedFullScreenContent() {
        // Clearing on show means the same ad object is never shown twice.
        InterstitialAdManager.setGamInterstitial((InterstitialAd)null);
        InterstitialAdManager.gamAdShowing = true;
        Log.d("TAG", "The ad was shown.");
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        InterstitialAdManager.gamAdShowing = false;
        this.loadCallback.adManager.loadGamInterstitial(this.loadCallback.activity);
      }
    }
  }
}

/*
 * Shows a bottom-anchored exit dialog that carries a native ad from the Facebook Audience Network
 * or Google Mobile Ads, and ends the process when the quit view is tapped. All state is static:
 * view references are bound while the dialog is built and nulled on dismiss, while the loaded ads
 * and two failure flags outlive any one dialog. Loading starts in showNativeAdByConfig, which
 * picks a network from a stored preference; when one network fails it hands off to the other, and
 * the ad is hidden once both flags are set. Loaded ads are only stored here; they are rendered
 * when showExitDialog calls bindNativeAdViews, which prefers a Facebook ad over a GAM ad.
 */
package ads.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrezo.richads.networking.widget.ShinyFrameLayout;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.sdk.R;
import app.editor.core.services.constants.AnalyticsEvents;
import app.store.billing.util.PremiumUtils;

import java.util.ArrayList;

public class ExitAppAdsManager {
  public static View exitView;
  public static int screenWidth;
  /**
   * These view references point into the current dialog's layout; they hold values only between
   * bindNativeAdViews and the dialog's dismissal.
   */
  public static LinearLayout rootAdView, iconContainer,
      mediaContainer, adChoiceContainer;

  public static TextView titleText, bodyText;
  public static Button ctaButton;
  public static RelativeLayout contentLayout;
  public static NativeAdsManager fbNativeAdsManager;
  public static com.facebook.ads.NativeAd fbNativeAd;
  public static com.google.android.gms.ads.nativead.NativeAd gamNativeAd;
  /**
   * Each flag is set when its network gives up and cleared by showNativeAdByConfig; when both are
   * true the code hides the ad instead of handing off again, so the two networks cannot pass the
   * request back and forth endlessly.
   */
  public static boolean fbNativeFailed = false;
  public static boolean gamNativeFailed = false;
  public static String TAG = "ExitAppAds";
  public static ShinyFrameLayout shimmerView;

  /**
   * Returns without showing anything unless the context is an Activity that is neither finishing
   * nor destroyed.
   */
  public static void showExitDialog(Context ct) {

    if (!(ct instanceof Activity)) return;
    Activity instance;
    try {
      instance = (Activity) ct;
      if (instance.isFinishing()) return;
      if (instance.isDestroyed()) return;
    } catch (Exception ignore) {
      ignore.printStackTrace();
      return;
    }
    try {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) ct
          .getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(displayMetrics);
      // The width must be stored before bindNativeAdViews runs, because that method sizes the
      // media area from it.
      screenWidth = displayMetrics.widthPixels;
      final Dialog dialog = new Dialog(ct);

      LayoutInflater layoutInflater = LayoutInflater.from(ct);
      exitView = layoutInflater.inflate(
          R.layout.ex_ad_exit_view, null, false);
      // Binding happens before the content view is set, so an ad that is already loaded is filled
      // in before the dialog appears.
      bindNativeAdViews(ct, exitView);
      exitView.findViewById(R.id.tv_quit).setOnClickListener(
          new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              dialog.cancel();

              // Finishing the Activity and then calling System.exit ends the whole process, not
              // just this screen.
              instance.finish();
              System.exit(0);
            }
          });
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(exitView);
      // Clearing the static references on dismiss keeps the closed dialog's views, and the
      // Activity context they hold, from staying reachable; unregisterView detaches the Facebook
      // ad so it can be registered on the next dialog's views.
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          stopShimmer();
          if (fbNativeAd != null) fbNativeAd.unregisterView();
          exitView = null;
          rootAdView = null;
          iconContainer = null;
          mediaContainer = null;
          adChoiceContainer = null;
          titleText = null;
          bodyText = null;
          ctaButton = null;
          contentLayout = null;
          shimmerView = null;
        }
      });
      // With the dialog not cancelable, a touch outside does nothing; the key listener below makes
      // Back close the dialog without quitting the app.
      dialog.setCancelable(false);
      dialog.create();
      dialog.show();
      dialog.setOnKeyListener(new Dialog.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
          // Only ACTION_DOWN is handled, so one press dismisses once rather than on both the down
          // and the up event.
          if (keyCode == KeyEvent.KEYCODE_BACK
              && event.getAction() == KeyEvent.ACTION_DOWN) {
            dialog.dismiss();
            return true;
          }
          return false;
        }
      });
      // Full width, content height and bottom gravity make the dialog sit like a sheet along the
      // lower edge of the screen.
      window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

      final Animation slideUpAnimation =
          AnimationUtils.loadAnimation(ct, R.anim.rich_ad_slide_up);
      slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        // The shake is chained to the end of the slide-up so the call-to-action moves only once
        // the dialog has settled.
        @Override
        public void onAnimationEnd(Animation animation) {
          //After slide up animation ends, do a shake animation on the button.
          Animation shakeAnimation =
              AnimationUtils.loadAnimation(ct, R.anim.rich_ad_shake);
          if (getCtaButton() != null) {
            getCtaButton().startAnimation(shakeAnimation);
          }
        }
      });

      if (exitView != null) exitView.startAnimation(slideUpAnimation);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static Button getCtaButton() {
    return ctaButton;
  }

  /**
   * Returns false when the stored network choice is NO_NET, even if an ad object is still held.
   */
  public static boolean hasNativeAd() {
    int adNetwork =
        PrefsHelper.getInstance().getInt(AnalyticsEvents.KEY_AD_NETWORK, AnalyticsEvents.DEFAULT_AD_NETWORK);
    if (adNetwork == AnalyticsEvents.AdNetwork.NO_NET.ordinal()) return false;
    return gamNativeAd != null || fbNativeAd != null;
  }

  /**
   * Stops the loading shimmer and reveals the ad area; callers invoke it only after the ad's views
   * are filled.
   */
  public static void showNativeAdContainer(Context ctx) {
    stopShimmer();
    if (rootAdView != null) rootAdView.setVisibility(View.VISIBLE);
    if (mediaContainer != null) mediaContainer.setBackgroundColor(Color.WHITE);
    ctaButton.setBackgroundResource(R.drawable.material_ex_btn_common);
  }


  /**
   * Starts the Facebook path; the GAM failure listener uses it as its fallback.
   */
  public static void initNativeAds(Context ctx) {
    loadFbNativeAdsManager(ctx);
  }

  public static void hideNativeAd() {
    if (rootAdView != null) rootAdView.setVisibility(View.GONE);
    stopShimmer();
  }

  public static void stopShimmer() {
    if (shimmerView != null) {
      shimmerView.stopShimmerAnimation();
    }
  }

  /**
   * Destroys the previously held GAM ad only when a different one replaces it; passing the same
   * instance again keeps it alive.
   */
  public static NativeAd setGamNativeAd(NativeAd gamNativeAd) {
    if (ExitAppAdsManager.gamNativeAd != null && ExitAppAdsManager.gamNativeAd != gamNativeAd) {
      ExitAppAdsManager.gamNativeAd.destroy();
    }
    ExitAppAdsManager.gamNativeAd = gamNativeAd;
    return ExitAppAdsManager.gamNativeAd;
  }

  /**
   * Media height is width / 16 * 9 in integer steps, so a 1080-pixel screen gives 67 * 9 = 603
   * pixels. Premium or ad-free users, a missing ad, or any exception while binding all end in
   * hideNativeAd.
   */
  public static void bindNativeAdViews(Context ct, View view) {
    try {
      iconContainer = view.findViewById(R.id.native_ad_icon);
      mediaContainer = view.findViewById(R.id.native_layout_media);
      titleText = view.findViewById(R.id.native_ad_title);
      bodyText = view.findViewById(R.id.native_ad_body);
      ctaButton = view.findViewById(R.id.native_cta);
      adChoiceContainer = view.findViewById(R.id.native_adchoice_view);
      contentLayout = view.findViewById(R.id.layout_content_ad);
      rootAdView = view.findViewById(R.id.root_ad_view);
      mediaContainer.setLayoutParams(new RelativeLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, (screenWidth / 16) * 9));
      mediaContainer.requestLayout();
      shimmerView = view.findViewById(R.id.shimmer_view_container);
      // The shimmer runs until showNativeAdContainer or hideNativeAd stops it.
      shimmerView.startShimmer();
      if (PremiumUtils.isPremium() || PremiumUtils.isAdFree()) {
        hideNativeAd();
        return;
      }
      if (fbNativeAd != null) showFbNativeAd(ct);
      else {
        if (gamNativeAd != null) populateGamNativeAd(ct, gamNativeAd);
        else {
          hideNativeAd();
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      hideNativeAd();
    }
  }

  /**
   * Falls back to GAM when no Facebook ad is held or when rendering throws.
   */
  public static void showFbNativeAd(final Context ctx) {
    try {
      if (fbNativeAd == null) {
        loadNativeFallback(ctx);
        return;
      }
      // Clearing the containers first stops repeated calls from stacking icon and AdChoices views.
      iconContainer.removeAllViews();
      adChoiceContainer.removeAllViews();
      AdOptionsView adOptionsView = new AdOptionsView(
          ctx, fbNativeAd, null);
      adChoiceContainer.addView(adOptionsView, 0);
      titleText.setText(fbNativeAd.getAdvertiserName());
      ctaButton.setText(fbNativeAd.getAdCallToAction());
      ArrayList<View> clickableViews = new ArrayList<>();
      // Only the call-to-action button is passed as clickable, so taps elsewhere on the ad are not
      // routed to the advertiser.
      clickableViews.add(ctaButton);
      if (bodyText != null) bodyText.setText(fbNativeAd.getAdBodyText());
      MediaView mediaView = new MediaView(ctx);
      MediaView iconView = new MediaView(ctx);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      iconContainer.addView(iconView, layoutParams);

      if (mediaContainer != null) {
        mediaContainer.setLayoutParams(new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, (screenWidth / 16) * 9));
        mediaContainer.requestLayout();
        mediaContainer.removeAllViews();
        mediaContainer.addView(mediaView, layoutParams);
      }
      // Registration ties the ad's impression and click tracking to contentLayout and the two
      // media views just added.
      fbNativeAd.registerViewForInteraction(
          contentLayout, mediaView, iconView, clickableViews);
      showNativeAdContainer(ctx);
    } catch (Exception ex) {
      loadNativeFallback(ctx);
      ex.printStackTrace();
    }
  }

  /**
   * The unit ID comes from preferences, and an empty stored value falls back to the built-in
   * constant. When the preference disables GAM, the ad is hidden without setting gamNativeFailed.
   */
  public static void loadGamNativeAd(final Context context) {
    try {
      String gamNativeId =
          PrefsHelper.getInstance().getString(
              AnalyticsEvents.KEY_GAD_NATIVE_ID,
              AnalyticsEvents.GAD_NATIVE_ID);
      gamNativeId = !TextUtils.isEmpty(gamNativeId) ? gamNativeId : AnalyticsEvents.GAD_NATIVE_ID;
      boolean isAdEnabled =
          PrefsHelper.getInstance().getBoolean(
              AnalyticsEvents.KEY_GAD_NATIVE,
              true);
      if (isAdEnabled) {
        AdLoader adLoader =
            new AdLoader.Builder(context, gamNativeId)
                .forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                      @Override
                      public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The loaded ad is only stored; it is shown the next time a dialog binds
                        // its views.
                        ExitAppAdsManager.setGamNativeAd(nativeAd);
                      }
                    })
                .withAdListener(
                    new AdListener() {
                      @Override
                      public void onAdFailedToLoad(LoadAdError adError) {
                        try {

                          // Marking GAM failed before handing off lets the Facebook path stop at
                          // hideNativeAd if it fails too, rather than calling back here.
                          gamNativeFailed = true;
                          if (!fbNativeFailed) initNativeAds(context);
                          else hideNativeAd();
                        } catch (Exception exception) {
                          exception.printStackTrace();
                        }
                      }

                      @Override
                      public void onAdClicked() {
                        // Clicks are logged to Firebase Analytics under a fixed event name with no
                        // parameters.
                        FirebaseAnalytics
                            .getInstance(context)
                            .logEvent(AnalyticsEvents.EVENT_GAD_NATIVE_CLICK, null);
                      }
                    })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
      } else {
        hideNativeAd();
      }
    } catch (Exception e) {
      e.printStackTrace();
      try {
        // An exception while building the request is treated like a load failure and goes to the
        // Facebook path.
        gamNativeFailed = true;
        if (!fbNativeFailed) loadFbNativeAdsManager(context);
        else hideNativeAd();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  /**
   * When the shared NativeAdManager's load state is nonzero, its manager is reused: if it has ads
   * they are fetched at once; if it is still loading and the context is an Activity, a separate
   * one-ad request is started here; otherwise the request falls back to GAM. When the load state
   * is zero, the shared manager is asked to load with a callback, and a non-Activity context does
   * nothing.
   */
  public static void loadFbNativeAdsManager(final Context context) {
    if (NativeAdManager.getInstance().getLoadState() != 0) {
      fbNativeAdsManager = NativeAdManager.getInstance().loadAds(context, null);
      if (fbNativeAdsManager != null) {
        if (fbNativeAdsManager.isLoaded()) fetchNextFbNativeAd(context);
        else {
          if (NativeAdManager.getInstance().isLoading() && context instanceof Activity) {
            Activity activity = (Activity) context;
            String nativeId =
                PrefsHelper.getInstance().getString(
                    AnalyticsEvents.KEY_FB_NATIVE_ID,
                    AnalyticsEvents.FB_NATIVE_ID);
            nativeId = !TextUtils.isEmpty(nativeId) ? nativeId : AnalyticsEvents.FB_NATIVE_ID;
            boolean isAdsEnabled =
                PrefsHelper.getInstance().getBoolean(
                    AnalyticsEvents.KEY_FB_NATIVE,
                    true);
            // A disabled preference or an empty unit ID sends the request to GAM instead.
            if (!isAdsEnabled) {
              loadNativeFallback(context);
              return;
            }
            if (TextUtils.isEmpty(nativeId)) {
              loadNativeFallback(context);
              return;
            }
            fbNativeAdsManager = new NativeAdsManager(activity, nativeId, 1);
            fbNativeAdsManager.setListener(new NativeAdsManager.Listener() {
              @Override
              public void onAdsLoaded() {
                fetchFbNativeAd(context);
              }

              @Override
              public void onAdError(AdError adError) {
                handleFbNativeError(context);
              }
            });
            // MediaCacheFlag.ALL asks the SDK to cache the ad's media with the ad before reporting
            // it loaded.
            fbNativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
          } else loadNativeFallback(context);
        }
      } else loadNativeFallback(context);
    } else {
      if (context instanceof Activity) {
        final Activity activity = (Activity) context;
        fbNativeAdsManager = NativeAdManager
            .getInstance()
            .loadAds(activity, new NativeAdManager.NativeAdCallback() {
              @Override
              public void onLoaded() {
                fetchFbNativeAd(activity);
              }

              @Override
              public void onError() {
                handleFbNativeError(context);
              }
            });
      }
    }
  }

  /**
   * A Facebook load error goes straight to the GAM fallback.
   */
  public static void handleFbNativeError(Context ctx){
    loadNativeFallback(ctx);
  }

  public static void fetchFbNativeAd(Context ctx) {
    fetchNextFbNativeAd(ctx);
  }

  /**
   * For example, if Facebook fails, GAM is tried; if GAM then fails, its listener sees
   * fbNativeFailed already set and hides the ad, so each network is tried once per request.
   */
  public static void loadNativeFallback(Context ctx) {
    fbNativeFailed = true;
    if (!gamNativeFailed) loadGamNativeAd(ctx);
    else hideNativeAd();
  }

  /**
   * Any stored value other than NO_NET, GAD_NET or GAD_NO_INTERSTITIAL selects Facebook first.
   */
  public static void showNativeAdByConfig(Context context) {
    // Each new request tries both networks again, whatever failed before.
    fbNativeFailed = false;
    gamNativeFailed = false;
    int adNetwork =
        PrefsHelper.getInstance().getInt(AnalyticsEvents.KEY_AD_NETWORK, AnalyticsEvents.DEFAULT_AD_NETWORK);
    if (adNetwork == AnalyticsEvents.AdNetwork.NO_NET.ordinal()) hideNativeAd();
    else {
      if (adNetwork != AnalyticsEvents.AdNetwork.GAD_NET.ordinal()
          && adNetwork != AnalyticsEvents.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
        loadFbNativeAdsManager(context);
      } else loadGamNativeAd(context);
    }
  }

  /**
   * The held ad is destroyed before the next one is taken. An ad without a call-to-action is
   * skipped once, and a null result is retried up to four more times, so at most six ads are
   * pulled; if none is left the request falls back to GAM. An exception is only logged and does
   * not trigger the fallback.
   */
  public static void fetchNextFbNativeAd(Context act) {
    Log.i(TAG, "FB_getNativeFbAds: ");
    try {
      if (fbNativeAd != null) {
        fbNativeAd.unregisterView();
        fbNativeAd.destroy();
      }
      fbNativeAd = fbNativeAdsManager.nextNativeAd();
      if (fbNativeAd != null) {
        if (!fbNativeAd.hasCallToAction()) fbNativeAd = fbNativeAdsManager.nextNativeAd();
      } else {
        fbNativeAd = fbNativeAdsManager.nextNativeAd();
      }
      int fetchCount = 0;
      while (fbNativeAd == null && fetchCount < 4) {
        fetchCount++;
        fbNativeAd = fbNativeAdsManager.nextNativeAd();
      }
      if (fbNativeAd == null) loadNativeFallback(act);
    } catch (Exception ex) {
      ex.printStackTrace();

    }
  }

  /**
   * Fills the shared text views and button with the GAM ad's assets and registers them on a new
   * NativeAdView before setNativeAd, which lets the SDK track clicks on them.
   */
  public static void populateGamNativeAd(Context context, NativeAd nativeAd) {
    mediaContainer.removeAllViews();
    iconContainer.removeAllViews();
    adChoiceContainer.removeAllViews();
    rootAdView.removeAllViews();

    titleText.setText(nativeAd.getHeadline());
    bodyText.setText(nativeAd.getBody());
    ctaButton.setText(nativeAd.getCallToAction());
    NativeAdView gamNativeAdView = new NativeAdView(context);
    gamNativeAdView.setLayoutParams(
        new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    com.google.android.gms.ads.nativead.MediaView mediaView =
        new com.google.android.gms.ads.nativead.MediaView(context);
    mediaContainer.addView(
        mediaView, new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    ImageView iconView = new ImageView(context);
    iconContainer.addView(iconView, new RelativeLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    NativeAd.Image icon = nativeAd.getIcon();
    // The icon container is hidden when the ad supplies no icon drawable, so no empty box is left
    // beside the title.
    if (icon != null && icon.getDrawable() != null) {
      iconView.setImageDrawable(icon.getDrawable());
      iconContainer.setVisibility(View.VISIBLE);
    } else iconContainer.setVisibility(View.GONE);

    gamNativeAdView.setHeadlineView(titleText);
    gamNativeAdView.setMediaView(mediaView);
    gamNativeAdView.setCallToActionView(ctaButton);
    gamNativeAdView.setBodyView(bodyText);
    gamNativeAdView.setIconView(iconView);
    gamNativeAdView.setNativeAd(nativeAd);
    // A view can have only one parent, so contentLayout is detached from wherever it sits before
    // being moved into the NativeAdView that wraps it.
    ViewGroup adsParent = (ViewGroup) contentLayout.getParent();
    if (adsParent != null) adsParent.removeView(contentLayout);
    gamNativeAdView.addView(contentLayout);
    rootAdView.addView(gamNativeAdView);
    showNativeAdContainer(context);
  }
}

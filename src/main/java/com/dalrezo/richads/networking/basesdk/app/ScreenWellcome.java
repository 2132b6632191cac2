/*
 * Runs the launch screen: it starts the ad SDKs and a native ad load, plays the splash fades,
 * collects policy consent and the storage permission, then shows the loaded ad or moves on.
 * onCreate calls initAdViews, which starts the load through loadAdsByConfig, and initSplashViews,
 * whose animation end listener either waits two seconds or reveals the policy layout. Consent and
 * permission both lead to checkStoragePermission and then showAd, which reads the adReady flag
 * that the load callbacks set. The adLoadFailed and fallbackStarted flags let each network's
 * loader hand off to the other, and openMain launches StoriesActivity and finishes this activity.
 */
package com.dalrezo.richads.networking.basesdk.app;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrezo.richads.networking.widget.ShinyFrameLayout;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import sdk.ads.base.AnimRes;
import sdk.ads.base.AppStrings;
import sdk.ads.base.DrawableRes;
import sdk.ads.base.IdRes;
import sdk.ads.base.LayoutRes;
import app.editor.core.services.constants.AnalyticsEvents;
import ads.manager.NativeAdManager;
import ads.manager.InterstitialAdManager;
import ads.manager.PrefsHelper;
import ads.manager.RewardAdManager;
import app.config.RemoteConfigManager;
import app.store.billing.util.PremiumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick handles the start, skip, allow and deny views.
 */
public class ScreenWellcome extends Activity implements View.OnClickListener {

    /**
     * Preference key stored when the start view is tapped; it makes later launches skip the policy
     * layout and lets Back open the main screen once an ad is ready.
     */
    public static final String SPL_AGREE_POLICY = "spl_agree_policy";

    public NativeAd nativeAd;
    public NativeAdsManager adsManager;
    public LinearLayout contentAdLayout, adRootLayout, iconLayout, mediaLayout, adChoiceLayout;
    public FrameLayout bannerView;
    public TextView titleView;
    public TextView bodyView;
    public Button ctaButton;
    public int screenWidth;

    public Activity activity;
    public View adLayoutView;
    public ShinyFrameLayout shimmerView;

    // Splash
    public RelativeLayout splashView;
    public View logoView;
    public View appNameView;
    public View policyLayout;
    public TextView permissionTitleView;
    public TextView permissionMessageView;
    public TextView allowButton;
    public TextView denyButton;
    public View permissionView;
    /**
     * Request code checked in onRequestPermissionsResult; WRITE_EXTERNAL_STORAGE is the only
     * permission requested with it.
     */
    private static final int REQUEST_PERMISSION = 2000;
    /**
     * Plays the logo fade and then the app-name fade; PolicyAnimationEndListener runs when both
     * are done.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Default shared preferences, assigned at the start of initSplashViews; onBackPressed, onClick
     * and PolicyAnimationEndListener read SPL_AGREE_POLICY from it.
     */
    public SharedPreferences prefs;
    /**
     * Created with the activity, so it posts to the activity's thread; it carries the two-second
     * wait after the splash.
     */
    public Handler handler = new Handler();

    /**
     * Set by the AdMob click callback; onResume consumes it, so returning from the clicked ad
     * opens the main screen.
     */
    public boolean adClicked = false;
    /**
     * True once an AdMob ad has loaded or an Audience Network ad is being bound; showAd reveals
     * the ad only when it is set, and openMain clears it.
     */
    public boolean adReady = false;
    /**
     * Set when the permission was denied and no rationale is shown; the allow view then opens the
     * app's settings page, and onResume rechecks the permission on return.
     */
    public boolean openSettingsRequired = false;

    /**
     * Set when the AdMob load fails; after that, fallbackToAdMob no longer starts AdMob again.
     */
    public boolean adLoadFailed = false;
    /**
     * Set when an Audience Network path hands off to AdMob; after that, an AdMob failure no longer
     * restarts Audience Network. With both flags set, neither loader hands off to the other.
     */
    public boolean fallbackStarted = false;

    /**
     * Static accessors let PolicyAnimationEndListener and ProceedDelayedRunnable reach this
     * activity's prefs, handler, policy layout and methods.
     */
    public static SharedPreferences getPrefs(ScreenWellcome screen) {
        return screen.prefs;
    }

    public static Handler getHandler(ScreenWellcome screen) {
        return screen.handler;
    }

    public static View getPolicyLayout(ScreenWellcome screen) {
        return screen.policyLayout;
    }

    public static void proceedAfterSplash(ScreenWellcome screen) {
        screen.checkStoragePermission();
    }

    public static ObjectAnimator createFadeAnimatorFor(ScreenWellcome screen, View view) {
        return screen.createFadeAnimator(view);
    }

    @Override
    public void onBackPressed() {
        // Back leaves through the main screen only when an ad is ready and the policy was
        // accepted; otherwise the default Back behavior finishes the activity.
        if (adReady && prefs.getBoolean(SPL_AGREE_POLICY, false)) {
            openMain();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Stores consent before checking the permission, so the next launch skips the policy
            // layout.
            if (view.getId() == IdRes.chipads_view_start) {
                prefs.edit().putBoolean(SPL_AGREE_POLICY, true).apply();
                checkStoragePermission();
            } else if (view.getId() == IdRes.tv_per_allow) {
                permissionView.setVisibility(View.GONE);
                Log.d("TAG", "onClick 1");

                // Below Android 6, hasPermission is always true, so this panel only appears on
                // newer systems. After a denial with no rationale, the system dialog would not
                // appear again, so the app's details settings page is opened instead.
                if (isSdkAtLeast(Build.VERSION_CODES.M) && !openSettingsRequired) {
                    Log.d("TAG", "onClick 2");
                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                } else if (openSettingsRequired) {
                    Log.d("TAG", "onClick 3");
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI selects this app's own details page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            } else if (view.getId() == IdRes.tv_per_deny) {
                // Denying on the panel closes the activity without opening the main screen.
                finish();
            } else if (view.getId() == IdRes.chipads_btn_skip_ad) {
                openMain();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            activity = this;
            initState();

            // Starts the remote config fetch and initializes the Audience Network and AdMob SDKs
            // before any ad load begins.
            initSdk();
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();

            if (!AudienceNetworkAds.isInitialized(this)) {
                AudienceNetworkAds.initialize(this);
            }

            MobileAds.initialize(this);

            // The layout must be set before initAdViews and the other init methods look up their
            // views.
            setContentView(LayoutRes.fullsnap);

            // Starts the native ad load, so it runs alongside the splash animation.
            initAdViews();

            InterstitialAdManager.getInstance().loadAdsIfEnabled(activity);

            // Assigns prefs before starting the splash animation, because the animation's end
            // listener reads them.
            initSplashViews();
            initPermissionViews();

            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup skips the splash and goes straight to the main screen.
            openMain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the Audience Network ad, so its registered views and resources go with the
        // activity.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {

            Log.d("TAG", "onRequestPermissionsResult: " + grantResults.length);
            for (int grantResult : grantResults) {
                Log.d("TAG", "onRequestPermissionsResult GRANTED?: " + grantResult);
            }
            // Only one permission is ever requested with this code, so only the first result is
            // read; an interrupted request brings none and counts as a denial.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Granted: continue to the ad, or to the main screen when no ad is ready.
                    showAd();
                    FirebaseAnalytics.getInstance(this).logEvent(AnalyticsEvents.EVENT_PERMISSION_GRANTED, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Denied: show the panel again, with wording that depends on whether the system
                // would still show its dialog.
                permissionView.setVisibility(View.VISIBLE);

                try {
                    FirebaseAnalytics.getInstance(this).logEvent(AnalyticsEvents.EVENT_PERMISSION_DENIED, null);
                    // True after a plain denial, so the allow view can ask again through the
                    // system dialog.
                    if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        openSettingsRequired = false;
                        allowButton.setText(AppStrings.allow);
                        denyButton.setText(AppStrings.deny);
                        permissionMessageView.setText(getString(AppStrings.richads_permission_rationale_allow_sdcard_msg, getString(AppStrings.richads_permission_storage), getString(AppStrings.richads_permission_storage)));
                    } else {
                        // No rationale after a denial means the user chose not to be asked again.
                        // The allow view therefore switches to opening settings, and the settings
                        // hint is appended to the message.
                        if (!hasPermission(WRITE_EXTERNAL_STORAGE)) {
                            openSettingsRequired = true;
                            allowButton.setText(AppStrings.richads_permission_app_settings);
                            denyButton.setText(AppStrings.deny);
                            String msg = getString(AppStrings.richads_permission_rationale_allow_sdcard_msg, getString(AppStrings.richads_permission_storage), getString(AppStrings.richads_permission_storage));
                            msg = msg + "\n\n" + getString(AppStrings.richads_permission_setting_msg, getString(AppStrings.richads_permission_storage));
                            permissionMessageView.setText(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Back from the settings page: a granted permission continues to the ad; otherwise the
            // panel is shown again.
            if (openSettingsRequired && hasPermission(WRITE_EXTERNAL_STORAGE)) {
                showAd();
            } else if (openSettingsRequired) {
                permissionView.setVisibility(View.VISIBLE);
            }
            // Leaving for a clicked AdMob ad and coming back moves on to the main screen.
            openMainIfAdClicked();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the splash, policy and permission views, hides the permission panel, wires the click
     * handlers and starts the splash animation.
     */
    public final void initSplashViews() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        logoView = findViewById(IdRes.chipads_iv_logo);
        appNameView = findViewById(IdRes.chipads_iv_app_name);
        splashView = findViewById(IdRes.chipads_splash_view);
        policyLayout = findViewById(IdRes.chipads_layout_policy);
        permissionView = findViewById(IdRes.view_permission);
        permissionView.setVisibility(View.GONE);
        try {
            // Failures while building the policy text are only printed, so the splash still runs
            // without the links.
            setupPolicyText(this, findViewById(IdRes.chipads_text_policy));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(IdRes.chipads_view_start).setOnClickListener(this);
        findViewById(IdRes.chipads_btn_skip_ad).setOnClickListener(this);

        permissionTitleView = findViewById(IdRes.tv_per_title);
        permissionMessageView = findViewById(IdRes.tv_per_message);
        allowButton = findViewById(IdRes.tv_per_allow);
        denyButton = findViewById(IdRes.tv_per_deny);
        allowButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);

        permissionTitleView.setText(getString(AppStrings.richads_permission_rationale_allow_title, getString(AppStrings.richads_permission_storage)));
        permissionMessageView.setText(getString(AppStrings.richads_permission_rationale_allow_sdcard_msg, getString(AppStrings.richads_permission_storage), getString(AppStrings.richads_permission_storage)));

        // The logo fades for 1500 ms, then the app name for 1500 ms. At 3000 ms the end listener
        // either schedules checkStoragePermission 2000 ms later (about 5000 ms in total) or fades
        // in the policy layout.
        animatorSet.playSequentially(
                createFadeAnimator(logoView),
                createFadeAnimator(appNameView)
        );
        animatorSet.addListener(new PolicyAnimationEndListener(this));
        animatorSet.start();
    }

    /**
     * Binds the permission panel, hides it and sets its default title and rationale text with the
     * storage permission name filled in.
     */
    public final void initPermissionViews() {
        permissionTitleView = findViewById(IdRes.tv_per_title);
        permissionMessageView = findViewById(IdRes.tv_per_message);
        allowButton = findViewById(IdRes.tv_per_allow);
        denyButton = findViewById(IdRes.tv_per_deny);
        allowButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        permissionView = findViewById(IdRes.view_permission);
        permissionView.setVisibility(View.GONE);

        permissionTitleView.setText(getString(AppStrings.richads_permission_rationale_allow_title, getString(AppStrings.richads_permission_storage)));
        permissionMessageView.setText(getString(AppStrings.richads_permission_rationale_allow_sdcard_msg, getString(AppStrings.richads_permission_storage), getString(AppStrings.richads_permission_storage)));
    }

    public final void initAdViews() {
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
            // Screen width in pixels, used for the 16:9 media height; it stays 0 if reading the
            // metrics fails.
            screenWidth = displaymetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        adLayoutView = findViewById(IdRes.layout_view_ad);

        adRootLayout = findViewById(IdRes.layout_ad_root);
        bannerView = findViewById(IdRes.layout_banner_view);
        mediaLayout = findViewById(IdRes.native_layout_media);
        iconLayout = findViewById(IdRes.native_layout_icon);
        titleView = findViewById(IdRes.native_ad_title);
        bodyView = findViewById(IdRes.native_ad_body);
        ctaButton = findViewById(IdRes.native_cta);
        adChoiceLayout = findViewById(IdRes.native_adchoice_view);
        contentAdLayout = findViewById(IdRes.layout_content_ad);

        // Height is width / 16 * 9 in integer math: a 1080-pixel width gives 67 * 9 = 603 pixels.
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 16) * 9));
        bannerView.requestLayout();

        shimmerView = findViewById(IdRes.shimmer_view_container);
        // The placeholder shimmer runs until showAd calls stopShimmer.
        shimmerView.startShimmerAnimation();

        // The load starts here, before initSplashViews has run.
        loadAdsByConfig();
    }

    public final void stopShimmer() {
        if (shimmerView != null) {
            shimmerView.stopShimmerAnimation();
        }
    }

    public final void showAd() {
        Log.d("TAG", "showAd ");
        stopShimmer();
        // Premium users and users with ads removed skip the ad entirely.
        if (PremiumUtils.isPremium() || PremiumUtils.isAdsRemoved()) {
            openMain();
            return;
        }

        // adReady is set by the AdMob onAdLoaded callback or when an Audience Network ad is bound.
        // If no ad has arrived yet, the flow moves on instead of waiting.
        if (adReady) {
            try {
                // Replaces the splash with the ad layout and starts the shake animation on the
                // call-to-action button.
                if (splashView != null) {
                    splashView.setVisibility(View.GONE);
                }
                if (adLayoutView != null) {
                    adLayoutView.setVisibility(View.VISIBLE);
                }
                if (mediaLayout != null) {
                    mediaLayout.setBackgroundColor(Color.WHITE);
                }
                Animation shakeAnim = AnimationUtils.loadAnimation(this, AnimRes.rich_ad_shake);
                if (ctaButton != null) {
                    ctaButton.startAnimation(shakeAnim);
                    ctaButton.setBackgroundResource(DrawableRes.material_ex_btn_common);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "showAd err" + e.getMessage());
                // Any failure while showing the ad falls through to the main screen.
                openMain();
            }
        } else {
            openMain();
        }
    }

    /**
     * Reached from the start view, or two seconds after the splash when consent is already stored;
     * without the permission, the splash is replaced by the permission panel.
     */
    public final void checkStoragePermission() {
        if (hasPermission(WRITE_EXTERNAL_STORAGE)) {
            showAd();
        } else {
            splashView.setVisibility(View.GONE);
            permissionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exit to the main screen: clears adReady, launches StoriesActivity and finishes this
     * activity, so it is not left on the back stack.
     */
    public final void openMain() {
        Log.d("VIDEOSLIDESOWGOLD", "openMain");

        adReady = false;
        openStoriesActivity(this);
        finish();
    }

    public final void loadAdsByConfig() {

        // The stored network is an int compared with AdNetwork ordinals, so reordering that enum
        // changes which network is picked.
        int adNet = PrefsHelper.getInstance().getInt(AnalyticsEvents.KEY_AD_NETWORK, AnalyticsEvents.DEFAULT_AD_NETWORK);

        // No network: nothing loads and adReady stays false, so showAd goes straight to the main
        // screen.
        if (adNet == AnalyticsEvents.AdNetwork.NO_NET.ordinal()) {
            adReady = false;
        } else if (adNet == AnalyticsEvents.AdNetwork.GAD_NET.ordinal() || adNet == AnalyticsEvents.AdNetwork.GAD_NO_INTERSTITIAL.ordinal()) {
            loadNativeAd();
        } else {
            // Any value other than the listed ordinals uses Audience Network.
            loadFacebookAds();
        }
    }

    // Admob native

    public final void loadNativeAd() {

        // The ad unit id and the enable flag come from stored config. An empty id falls back to
        // the default; a disabled flag loads nothing and starts no fallback.
        String adId = PrefsHelper.getInstance().getString(AnalyticsEvents.KEY_ADMOB_NATIVE_ID, AnalyticsEvents.DEFAULT_ADMOB_NATIVE_ID);
        boolean loadNative = PrefsHelper.getInstance().getBoolean(AnalyticsEvents.KEY_ADMOB_NATIVE_ENABLED, true);

        if (loadNative) {
            if (TextUtils.isEmpty(adId)) {
                adId = AnalyticsEvents.DEFAULT_ADMOB_NATIVE_ID;
            }

            try {
                AdLoader adLoader = new AdLoader.Builder(this, adId)
                        .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {

                                // base ads
                                mediaLayout.removeAllViews();
                                // Clears the icon and choice views left by an earlier bind before
                                // the new ad is filled in.
                                iconLayout.removeAllViews();
                                adChoiceLayout.removeAllViews();
                                // The headline, body and call to action go into the existing
                                // layout views, which the NativeAdView then takes over.
                                titleView.setText(ad.getHeadline());
                                bodyView.setText(ad.getBody());
                                ctaButton.setText(ad.getCallToAction());

                                NativeAdView adView = new NativeAdView(ScreenWellcome.this);

                                adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                                // g ads
                                MediaView mediaView = new MediaView(ScreenWellcome.this);
                                mediaLayout.addView(mediaView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                                ImageView iconView = new ImageView(ScreenWellcome.this);
                                iconLayout.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                                com.google.android.gms.ads.nativead.NativeAd.Image icon = ad.getIcon();
                                // The icon row is hidden when the ad has no icon drawable.
                                if (icon != null && icon.getDrawable() != null) {
                                    iconView.setImageDrawable(icon.getDrawable());
                                    iconLayout.setVisibility(View.VISIBLE);
                                } else {
                                    iconLayout.setVisibility(View.GONE);
                                }

                                // Registering the asset views before setNativeAd tells the SDK
                                // which views belong to the ad.
                                adView.setHeadlineView(titleView);
                                adView.setMediaView(mediaView);
                                adView.setCallToActionView(ctaButton);
                                adView.setBodyView(bodyView);
                                adView.setIconView(iconView);
                                adView.setNativeAd(ad);

                                // contentAdLayout must leave its current parent before it can be
                                // added to the NativeAdView, because Android rejects adding a view
                                // that already has a parent.
                                ViewGroup container = (ViewGroup) contentAdLayout.getParent();
                                if (container != null) {
                                    container.removeView(contentAdLayout);
                                }
                                adView.addView(contentAdLayout);
                                // The wrapping NativeAdView goes into the ad root, so the content
                                // now appears inside it.
                                adRootLayout.addView(adView);
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                // Recorded so that onResume opens the main screen when the user
                                // returns from the ad.
                                adClicked = true;
                                FirebaseAnalytics.getInstance(activity).logEvent(AnalyticsEvents.EVENT_ADMOB_NATIVE_CLICKED, null);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                try {
                                    FirebaseAnalytics.getInstance(activity).logEvent(AnalyticsEvents.EVENT_ADMOB_NATIVE_FAILED, null);
                                    // Marks AdMob as failed and tries Audience Network, unless
                                    // Audience Network already handed off here; this stops the two
                                    // loaders from passing the load back and forth.
                                    adLoadFailed = true;
                                    if (!fallbackStarted) {
                                        loadFacebookAds();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                // This callback alone sets adReady for AdMob; the views were
                                // already filled in onNativeAdLoaded.
                                adReady = true;
                            }
                        })
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // Building or starting the request failed, so the same handoff as in
                // onAdFailedToLoad applies.
                e.printStackTrace();
                try {
                    adLoadFailed = true;
                    if (!fallbackStarted) {
                        loadFacebookAds();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // FB native

    public final void loadFacebookAds() {

        // A load state of 0 starts a fresh load in NativeAdManager with a callback; success binds
        // the next ad and an error hands off to AdMob.
        if (NativeAdManager.getInstance().getLoadState() == 0) { // Start new load
            adsManager = NativeAdManager.getInstance().loadAds(activity, new NativeAdManager.NativeAdCallback() {
                @Override
                public void onLoaded() {
                    loadNextNativeAd(activity);
                }

                @Override
                public void onError() {
                    fallbackToAdMob();
                }
            });
        } else {
            // Otherwise the manager NativeAdManager already holds is reused: a loaded one is bound
            // at once, and one that is not loading hands off to AdMob.
            adsManager = NativeAdManager.getInstance().loadAds(activity, null);
            if (adsManager != null) {
                if (adsManager.isLoaded()) {
                    loadNextNativeAd(activity);
                    return;
                }
                if (!NativeAdManager.getInstance().isLoading() || !(activity instanceof Activity)) {
                    fallbackToAdMob();
                    return;
                }

                // While the shared manager is still loading, a separate one-ad NativeAdsManager is
                // built from the stored placement id. A disabled flag, or an id that stays empty
                // after the default, hands off to AdMob.
                String fbAdId = PrefsHelper.getInstance().getString(AnalyticsEvents.KEY_FB_NATIVE_ID, AnalyticsEvents.DEFAULT_FB_NATIVE_ID);
                boolean loadFb = PrefsHelper.getInstance().getBoolean(AnalyticsEvents.KEY_FB_NATIVE_ENABLED, true);
                if (!loadFb) {
                    fallbackToAdMob();
                    return;
                }
                if (TextUtils.isEmpty(fbAdId)) {
                    fbAdId = AnalyticsEvents.DEFAULT_FB_NATIVE_ID;
                }
                if (TextUtils.isEmpty(fbAdId)) {
                    fallbackToAdMob();
                    return;
                }
                adsManager = new NativeAdsManager(activity, fbAdId, 1);
                adsManager.setListener(new NativeAdsManager.Listener() {
                    @Override
                    public void onAdsLoaded() {
                        loadNextNativeAd(activity);
                    }

                    @Override
                    public void onAdError(AdError adError) {
                        fallbackToAdMob();
                    }
                });
                adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            } else {
                fallbackToAdMob();
            }
        }
    }

    /**
     * Called from the Audience Network failure paths. For example, if AdMob fails, Audience
     * Network is tried; if that also fails, both flags are set and loading ends with adReady
     * false.
     */
    public final void fallbackToAdMob() {
        fallbackStarted = true;
        if (!adLoadFailed) {
            loadNativeAd();
        }
    }

    /**
     * Frees the previously bound ad, then takes ads from adsManager. One more is taken when the
     * first is null or has no call to action, then up to four more while the result is null, so at
     * most six calls. A second ad that is not null is kept even without a call to action. If none
     * is found, the load hands off to AdMob; an exception is only printed.
     */
    public final void loadNextNativeAd(Context context) {
        try {
            if (nativeAd != null) {
                nativeAd.unregisterView();
                nativeAd.destroy();
            }
            nativeAd = adsManager.nextNativeAd();
            if (nativeAd == null || !nativeAd.hasCallToAction()) {
                nativeAd = adsManager.nextNativeAd();
            }
            int count = 0;
            while (nativeAd == null && count < 4) {
                count++;
                nativeAd = adsManager.nextNativeAd();
            }
            if (nativeAd != null) {
                bindFacebookAd(context);
            } else {
                fallbackToAdMob();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindFacebookAd(final Context mContext) {
        try {
            if (nativeAd == null) {
                fallbackToAdMob();
                return;
            }

            // Marks the ad ready before its views are bound; an exception during binding hands off
            // to AdMob.
            adReady = true;

            iconLayout.removeAllViews();
            adChoiceLayout.removeAllViews();
            // Add adChoices icon
            adChoiceLayout.addView(new AdOptionsView(mContext, nativeAd, null), 0);
            titleView.setText(nativeAd.getAdvertiserName());
            String cta = nativeAd.getAdCallToAction();
            ctaButton.setText(cta);
            // The call-to-action button is always clickable. When the ad has no call-to-action
            // text, the body, icon layout and title are made clickable too.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(ctaButton);
            if (bodyView != null) {
                bodyView.setText(nativeAd.getAdBodyText());
                if (TextUtils.isEmpty(cta)) {
                    clickableViews.add(bodyView);
                }
            }
            com.facebook.ads.MediaView fbMediaView = new com.facebook.ads.MediaView(mContext);
            com.facebook.ads.MediaView fbIconView = new com.facebook.ads.MediaView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            iconLayout.addView(fbIconView, params);

            if (TextUtils.isEmpty(cta)) {
                clickableViews.add(iconLayout);
                clickableViews.add(titleView);
            }
            // The media area gets the same 16:9 height as in initAdViews and is refilled only when
            // the banner view exists.
            if (bannerView != null) {
                bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 16) * 9));
                bannerView.requestLayout();
                mediaLayout.removeAllViews();
                mediaLayout.addView(fbMediaView, params);
            }

            // Registering contentAdLayout with the media, icon and clickable views hands click
            // handling to the SDK; unregisterView in onDestroy or in the next load releases it.
            nativeAd.registerViewForInteraction(
                    contentAdLayout,
                    fbMediaView,
                    fbIconView,
                    clickableViews);
        } catch (Exception e) {
            // Any binding failure hands off to AdMob.
            fallbackToAdMob();
            e.printStackTrace();
        }
    }

    /**
     * Below Android 6, permissions are granted at install, so the check counts as granted;
     * otherwise the runtime grant for this process and uid is checked.
     */
    public final boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Maps release strings starting with 1.0, 1.1 and 1.5 to API levels 1, 2 and 3 and uses
     * SDK_INT otherwise. For example, level 23 on release 1.5 gives false because 23 > 3. Any
     * exception counts as true.
     */
    public static boolean isSdkAtLeast(int level) {
        try {
            if (Build.VERSION.RELEASE.startsWith("1.0")) {
                return level == 1;
            }
            if (Build.VERSION.RELEASE.startsWith("1.1")) {
                return level <= 2;
            }
            if (Build.VERSION.RELEASE.startsWith("1.5")) {
                return level <= 3;
            }
            return Build.VERSION.SDK_INT >= level;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Empty bodies for all four Animator callbacks, so subclasses override only the one they need.
     * Because it is a non-static inner class, each subclass instance is tied to a ScreenWellcome.
     */
    public abstract class AnimatorListenerStub implements Animator.AnimatorListener {

        public void onAnimationCancel(Animator anim) {
        }

        public void onAnimationEnd(Animator anim) {
        }

        public void onAnimationRepeat(Animator anim) {
        }

        public void onAnimationStart(Animator anim) {
        }
    }

    /**
     * Clears adClicked before leaving, so the redirect happens once per click.
     */
    public final void openMainIfAdClicked() {
        if (adClicked) {
            adClicked = false;
            openMain();
        }
    }

    /**
     * Fades the view's alpha from 0 to 1 over 1500 ms. ShowViewOnStartListener makes the view
     * visible when the fade starts, so the view can stay hidden until then.
     */
    public final ObjectAnimator createFadeAnimator(final View view) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        fadeInAnimator.setDuration(1500);
        fadeInAnimator.addListener(new ShowViewOnStartListener(this, view));
        return fadeInAnimator;
    }

    /**
     * Starts a remote config fetch; onCreate calls this before the ad SDKs are initialized.
     */
    public final void initSdk() {
        RemoteConfigManager.getInstance().fetchConfig();
    }

    /**
     * Builds the first part, the terms title, the second part and the privacy title, with both
     * titles as links that open the bundled tos.html and pol.html assets. Does nothing when the
     * context or the view is null.
     */
    public void setupPolicyText(Context context, TextView textView) throws Exception {
        if (!(context == null || textView == null)) {
            String firstPart = context.getResources().getString(AppStrings.consent_policy_first_part).trim();

            final SpannableStringBuilder sp = new SpannableStringBuilder(firstPart + " ");
            sp.append(context.getResources().getString(AppStrings.consent_term_of_services_title).trim());
            sp.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    openWebView("LOAD_WEB_SERVICE", "file:///android_asset/tos.html");
                }
            }, sp.length() - context.getResources().getString(AppStrings.consent_term_of_services_title).length(), sp.length(), 0);
            sp.append(" " + context.getResources().getString(AppStrings.consent_policy_second_part) + " ");
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), sp.length(), sp.length(), 0);
            sp.append(context.getResources().getString(AppStrings.consent_privacy_policy_title).trim());
            sp.setSpan(new ClickableSpan() {
                public void onClick(View widget) {
                    openWebView("LOAD_WEB_SERVICE", "file:///android_asset/pol.html");
                }
            }, sp.length() - context.getResources().getString(AppStrings.consent_privacy_policy_title).length(), sp.length(), 0);
            // LinkMovementMethod is needed for clicks to reach the ClickableSpan onClick handlers;
            // a highlight color of 0 keeps a pressed link unshaded.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
            textView.setText(sp, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Reuses this app's launch intent but points it at the WebViewActivity component, passing the
     * page as an extra keyed by url_type.
     */
    public void openWebView(String url_type, String url_link) {
        Intent launchIntent = activity.getPackageManager().
                getLaunchIntentForPackage(activity.getPackageName());
        launchIntent.setComponent(new ComponentName(activity.getPackageName(),
                "com.obravia.libstoryviewer.activity.WebViewActivity"));
        launchIntent.putExtra(url_type, url_link);
        startActivity(launchIntent);
    }

    /**
     * Initializes RewardAdManager with the application context, then starts this package's
     * StoriesActivity component. Failures are only printed, and openMain still finishes this
     * activity.
     */
    public void openStoriesActivity(Activity activity) {
        try {
            RewardAdManager.getInstance().init(activity.getApplicationContext());
            Intent launchIntent = activity.getPackageManager().
                    getLaunchIntentForPackage(activity.getPackageName());
            launchIntent.setComponent(new ComponentName(activity.getPackageName(),
                    "com.obravia.libstoryviewer.activity.StoriesActivity"));
            activity.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initState() {
    }
}

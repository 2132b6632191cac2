package com.dalrezo.richads.networking.basesdk.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.manager.ExitAppAdsManager;
import ads.manager.InterstitialAdManager;
import ads.manager.NativeAdManager;
import ads.manager.PrefsHelper;
import ads.manager.RewardAdManager;
import app.config.RemoteConfigManager;

/** Test helper: starts the app the way the launcher does, and clears the singletons between tests. */
public final class AppStart {

    /** Builds the activity that the manifest's launcher intent names, with that intent. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup();
    }

    /** Starts the activity that an intent names, as the system would: an alias opens its target. */
    public static ActivityController<? extends Activity> follow(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        String name = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    /** From the launcher to the home screen: policy agreed, storage granted, the ad skipped. */
    public static Activity openHome() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(ScreenWellcome.SPL_AGREE_POLICY, true).commit();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = launch().get();
        advance(6000);
        splash.findViewById(photo.travel.editor.traveldiscovery.R.id.chipads_btn_skip_ad).performClick();
        Activity home = follow(shadowOf(splash).getNextStartedActivity()).get();
        advance(100);
        return home;
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            advance(20);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lays a list out wide enough to hold every item and taps the item at that position. */
    public static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        advance(100);
    }

    /** The singletons outlive a test's Application: clear them so the next one starts fresh. */
    public static void reset() {
        PrefsHelper.instance = null;
        RemoteConfigManager.instance = null;
        NativeAdManager.instance = null;
        NativeAdManager.adsManager = null;
        InterstitialAdManager.instance = null;
        InterstitialAdManager.gamInterstitial = null;
        InterstitialAdManager.fbInterstitial = null;
        InterstitialAdManager.showCounter = 0;
        InterstitialAdManager.fbAdPending = false;
        RewardAdManager.instance = null;
        RewardAdManager.appContext = null;
        RewardAdManager.rewardedRetried = false;
        RewardAdManager.interstitialRetried = false;
        ExitAppAdsManager.fbNativeAd = null;
        ExitAppAdsManager.gamNativeAd = null;
        ExitAppAdsManager.fbNativeFailed = false;
        ExitAppAdsManager.gamNativeFailed = false;
        com.android.billingclient.api.BillingClient.clearTestPurchases();
    }
}

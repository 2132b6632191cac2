/*
 * Robolectric tests of the ad managers in a launched app: rewarded and interstitial ads grant
 * rewards and reload after use, every Nth interstitial call opens an ad dialog first, premium
 * users skip loading, and the exit dialog lays out a cached native ad. Tests read and set the
 * managers' fields directly, many of them static, and AppStart.advance moves time on so queued
 * loads and dismissals happen before the assertions.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrezo.richads.networking.basesdk.app.AppStart;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    /**
     * Runs after every test, because the tests change shared static state (loaded ads, failure
     * flags, the premium flag) that a later test must not inherit.
     */
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void rewardedAdsGrantTheRewardAndReload() throws Exception {
        Activity activity = AppStart.launch().get();
        RewardAdManager manager = RewardAdManager.getInstance();
        AtomicInteger rewards = new AtomicInteger();

        // Before any ad is loaded: the toast, no reward.
        manager.init(activity.getApplicationContext());
        // No ad has loaded yet, so the call shows the no-reward toast and never runs the callback.
        manager.showRewardedAd(activity, item -> rewards.incrementAndGet());
        assertEquals(activity.getString(R.string.dont_have_reward), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rewards.get());

        // The ads requested by init are present only once time has moved on.
        AppStart.advance(100);
        RewardedAd rewarded = manager.rewardedAd;
        assertNotNull(rewarded);
        assertNotNull(manager.interstitialAd);

        // The rewarded interstitial is used up and reloaded; the rewarded ad stays.
        manager.showInterstitialAd(activity, item -> rewards.incrementAndGet());
        assertEquals(1, rewards.get());
        assertSame(rewarded, manager.rewardedAd);
        AppStart.advance(100);
        assertTrue(manager.hasInterstitialAd());

        manager.showRewardedAd(activity, item -> rewards.incrementAndGet());
        assertEquals(2, rewards.get());
        // Showing the rewarded ad clears the field at once, and the reload that follows puts a
        // different instance there.
        assertNull(manager.rewardedAd);
        AppStart.advance(100);
        assertNotSame(rewarded, manager.rewardedAd);
    }

    @Test
    public void everyNthCallShowsTheAdDialogThenTheInterstitial() throws Exception {
        Activity activity = AppStart.launch().get();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        AppStart.advance(100);
        InterstitialAd loaded = InterstitialAdManager.gamInterstitial;
        assertNotNull(loaded);

        // Each of the first maxCountBeforeShow calls with a step of 1 only counts and opens no
        // dialog; the call after them opens it.
        for (int i = 0; i < InterstitialAdManager.maxCountBeforeShow; i++) {
            manager.showInterstitialEveryN(activity, 1);
            assertNull(ShadowDialog.getLatestDialog());
        }
        manager.showInterstitialEveryN(activity, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // After 1500 ms the dialog has closed, and the interstitial it led to was shown, dismissed
        // and replaced by a fresh load.
        AppStart.advance(1500);
        assertFalse(dialog.isShowing());
        // Shown, dismissed and reloaded: a new ad waits for the next show.
        assertNotNull(InterstitialAdManager.gamInterstitial);
        assertNotSame(loaded, InterstitialAdManager.gamInterstitial);
    }

    @Test
    public void premiumUsersGetNoInterstitialLoad() throws Exception {
        Activity activity = AppStart.launch().get();
        AppStart.advance(100);
        // Clearing the loaded ad first means any non-null value afterwards could only come from
        // the load being checked.
        InterstitialAdManager.gamInterstitial = null;
        PremiumUtils.setPremium(true);
        InterstitialAdManager.getInstance().loadAdsIfEnabled(activity);
        AppStart.advance(100);
        assertNull(InterstitialAdManager.gamInterstitial);
    }

    /** Where the view stands on the window, from its top. */
    static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void exitDialogShowsTheCachedNativeAdAndBackDismissesIt() throws Exception {
        Activity activity = AppStart.launch().get();
        ExitAppAdsManager.showNativeAdByConfig(activity);
        AppStart.advance(100);
        assertTrue(ExitAppAdsManager.hasNativeAd());

        ExitAppAdsManager.showExitDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sponsored", ((TextView) dialog.findViewById(R.id.native_ad_title)).getText().toString());
        AppStart.advance(100);
        assertFalse(((ShimmerFrameLayout) dialog.findViewById(R.id.shimmer_view_container)).isShimmerVisible());
        View media = dialog.findViewById(R.id.native_layout_media);
        // The media block must have a real height, and the icon, title, body and call-to-action
        // must each start at or below its bottom edge.
        int mediaBottom = top(media) + media.getHeight();
        assertTrue(media.getHeight() > 0);
        for (int id : new int[]{R.id.native_ad_icon, R.id.native_ad_title, R.id.native_ad_body, R.id.native_cta}) {
            assertTrue(top(dialog.findViewById(id)) >= mediaBottom);
        }

        // Back pressed on the dialog closes it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewNativeRequestTriesTheSecondNetworkAgainAfterBothFailedOnce() throws Exception {
        Activity activity = AppStart.launch().get();
        // Five requests are served first, so the retry is checked after several completed loads.
        for (int served = 0; served < 5; served++) {
            ExitAppAdsManager.showNativeAdByConfig(activity);
            AppStart.advance(100);
        }
        // An earlier request, briefly offline, found both networks failing.
        ExitAppAdsManager.fbNativeFailed = true;
        ExitAppAdsManager.gamNativeFailed = true;
        ExitAppAdsManager.gamNativeAd = null;
        ExitAppAdsManager.showNativeAdByConfig(activity);
        AppStart.advance(100);
        assertNull(ExitAppAdsManager.fbNativeAd);
        assertNotNull(ExitAppAdsManager.gamNativeAd);
    }
}

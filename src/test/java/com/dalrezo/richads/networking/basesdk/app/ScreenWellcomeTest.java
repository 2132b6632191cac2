/*
 * Drives the splash screen through each way it can start. On a first start it shows the policy
 * panel, and tapping start stores SPL_AGREE_POLICY in the default shared preferences before the
 * storage permission panel appears. On a later start, with agreement and storage granted, it shows
 * a native ad whose skip button opens the home activity and finishes the splash. Premium or
 * ads-removed state skips the ad, and permission answers either keep the panel, move on or finish.
 * Each test launches through AppStart, advances the main looper by fixed milliseconds so delayed
 * work runs, and resets the static singletons afterwards.
 */
package com.dalrezo.richads.networking.basesdk.app;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenWellcomeTest {

    /**
     * Compared as a string with the started intent's component, so the check never resolves or
     * starts that activity.
     */
    private static final String HOME = "com.obravia.libstoryviewer.activity.StoriesActivity";

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private static void grantStorage() {
        // Granting on the shadow application makes every later permission check in the process see
        // storage as granted. Tests call it before launch so the splash's first check already
        // finds the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    private static void agreeEarlier() {
        // Sets the same flag that tapping start saves, so launch treats the policy as already
        // agreed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(ScreenWellcome.SPL_AGREE_POLICY, true).commit();
    }

    private static boolean shown(Activity a, int id) {
        // Looks only at the view's own visibility, not its parents', so a visible child inside a
        // hidden container still counts as shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstStartShowsPolicyAndStartSavesAgreement() throws Exception {
        Activity splash = AppStart.launch().get();
        assertTrue(splash instanceof ScreenWellcome);
        // 5000 ms of looper time lets the splash's delayed steps run before the panels are
        // checked.
        AppStart.advance(5000);
        assertTrue(shown(splash, R.id.chipads_layout_policy));
        assertFalse(shown(splash, R.id.view_permission));

        splash.findViewById(R.id.chipads_view_start).performClick();
        // Read back from preferences right after the tap: the agreement must be saved by the start
        // tap itself, before any permission answer.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean(ScreenWellcome.SPL_AGREE_POLICY, false));
        assertTrue(shown(splash, R.id.view_permission));
        // The panel's texts come through the numbers that app.ids.StringIds holds.
        assertEquals("Allow Storage access", ((TextView) splash.findViewById(R.id.tv_per_title)).getText().toString());
    }

    @Test
    public void policyLinksOpenTermsAndPrivacyPages() throws Exception {
        Activity splash = AppStart.launch().get();
        CharSequence text = ((TextView) splash.findViewById(R.id.chipads_text_policy)).getText();
        android.text.Spanned spanned = (android.text.Spanned) text;
        // The policy text must be a Spanned holding exactly two ClickableSpans, one for terms and
        // one for privacy.
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        String terms = splash.getString(R.string.consent_term_of_services_title);
        for (android.text.style.ClickableSpan link : links) {
            // Each link's label is the text its span covers. Comparing that label with the terms
            // title decides which page it must open, whatever order getSpans returns the spans in.
            String label = text.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            // onClick is called directly with a null view, so the spans must not rely on the
            // clicked widget.
            link.onClick(null);
            Intent page = shadowOf(splash).getNextStartedActivity();
            // The page to load travels in the LOAD_WEB_SERVICE extra as an asset path.
            assertEquals(label.equals(terms) ? "file:///android_asset/tos.html" : "file:///android_asset/pol.html",
                    page.getStringExtra("LOAD_WEB_SERVICE"));
        }
    }

    @Test
    public void laterStartSkipsPolicyAndShowsNativeAdWhoseSkipOpensHome() throws Exception {
        agreeEarlier();
        grantStorage();
        Activity splash = AppStart.launch().get();
        // A 6000 ms wait, longer than on first start, gives the ad view time to be filled before
        // it is checked.
        AppStart.advance(6000);
        assertFalse(shown(splash, R.id.chipads_layout_policy));
        assertTrue(shown(splash, R.id.layout_view_ad));
        assertEquals("Sponsored", ((TextView) splash.findViewById(R.id.native_ad_title)).getText().toString());
        // The loading shimmer must be hidden once the ad content is shown.
        assertFalse(((com.facebook.shimmer.ShimmerFrameLayout) splash.findViewById(R.id.shimmer_view_container)).isShimmerVisible());

        splash.findViewById(R.id.chipads_btn_skip_ad).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HOME, home.getComponent().getClassName());
        // Opening home must also finish the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void premiumOrAdsRemovedSkipsTheAdScreen() throws Exception {
        // Round 0 sets premium and round 1 sets ads removed. Both flags are cleared at the end of
        // a round, so each round tests its own flag alone.
        for (int i = 0; i < 2; i++) {
            agreeEarlier();
            grantStorage();
            Activity splash = AppStart.launch().get();
            // The flag is set after launch but before the looper advances, so the splash must read
            // it when its delayed step runs, not only when it is created.
            if (i == 0) PremiumUtils.setPremium(true); else PremiumUtils.setAdsRemoved(true);
            AppStart.advance(6000);
            assertFalse(shown(splash, R.id.layout_view_ad));
            assertEquals(HOME, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            PremiumUtils.setPremium(false);
            PremiumUtils.setAdsRemoved(false);
        }
    }

    @Test
    public void withoutPermissionThePanelAsksAgainThenOpensSettings() throws Exception {
        agreeEarlier();
        // The controller is kept so the same activity can be paused and resumed later in the test.
        org.robolectric.android.controller.ActivityController<? extends Activity> start = AppStart.launch();
        Activity splash = start.get();
        AppStart.advance(6000);
        assertTrue(shown(splash, R.id.view_permission));

        splash.findViewById(R.id.tv_per_allow).performClick();
        // The last request supplies the request code and permission names that each simulated
        // result below is delivered with.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Denied with "don't ask again": the allow button turns into the settings link.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shown(splash, R.id.view_permission));
        assertEquals(splash.getString(R.string.richads_permission_app_settings),
                ((TextView) splash.findViewById(R.id.tv_per_allow)).getText().toString());
        splash.findViewById(R.id.tv_per_allow).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        // Only the action of the settings intent is checked.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Back from settings without the permission: the panel asks again.
        start.pause().resume();
        assertTrue(shown(splash, R.id.view_permission));

        // An interrupted request brings no result: the panel stays.
        splash.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertTrue(shown(splash, R.id.view_permission));

        // Granted now: it goes on.
        grantStorage();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result must carry on to the ad view, not merely hide the panel.
        assertTrue(shown(splash, R.id.layout_view_ad));
    }

    @Test
    public void denyFinishes() throws Exception {
        agreeEarlier();
        Activity splash = AppStart.launch().get();
        AppStart.advance(6000);
        // The deny button on the permission panel closes the splash.
        splash.findViewById(R.id.tv_per_deny).performClick();
        assertTrue(splash.isFinishing());
    }
}

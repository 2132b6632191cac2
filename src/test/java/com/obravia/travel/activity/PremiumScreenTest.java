/*
 * Opens the premium screen from home and checks the plan tiles, the purchase and restore flows
 * through BillingClient and PremiumUtils, and the manage and close buttons. openPremium is the
 * shared entry path: click gk on home, follow the started intent into PremiumMemberActivity, then
 * advance 100 ms. After each flow, the PremiumUtils flags and the latest toast are the results the
 * tests check.
 */
package com.obravia.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dalrezo.richads.networking.basesdk.app.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.store.billing.util.PremiumUtils;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

    @After
    public void tearDown() {
        AppStart.reset();
    }

    private static PremiumMemberActivity openPremium() throws Exception {
        MainActivity home = (MainActivity) AppStart.openHome();
        home.findViewById(R.id.gk).performClick();
        PremiumMemberActivity premium = (PremiumMemberActivity) AppStart.follow(shadowOf(home).getNextStartedActivity()).get();
        AppStart.advance(100);
        return premium;
    }

    /**
     * Level 1 marks the selected tile and level 0 an unselected one, as the assertions below
     * expect.
     */
    private static int level(PremiumMemberActivity premium, int tile) {
        return ((LevelListDrawable) premium.findViewById(tile).getBackground()).getLevel();
    }

    @Test
    public void showsTheFeaturesAndATileTapSelectsItsPlan() throws Exception {
        PremiumMemberActivity premium = openPremium();
        RecyclerView features = premium.findViewById(R.id.a80);
        // Five feature rows, and recyclerView.isRunning() must already be true when the screen
        // opens.
        assertEquals(5, features.getAdapter().getItemCount());
        assertTrue(premium.recyclerView.isRunning());
        // h6 starts as the selected plan.
        assertEquals(1, level(premium, R.id.h6));

        // Tapping gc moves the selection to it, relabels the buy button h5 with string a5r and
        // sets the static currentSku to the seven-day subscription id. Because currentSku is
        // static, it belongs to the class, not to the activity instance.
        premium.findViewById(R.id.gc).performClick();
        assertEquals(1, level(premium, R.id.gc));
        assertEquals(0, level(premium, R.id.h6));
        assertEquals(premium.getString(R.string.a5r), ((Button) premium.findViewById(R.id.h5)).getText().toString());
        assertEquals("com.photo.materialarttravel10.iab.subs_7day", PremiumMemberActivity.currentSku);
    }

    @Test
    public void submitEndsUnpaidAndATestPurchaseIsRefusedByTheLicenceCheck() throws Exception {
        PremiumMemberActivity premium = openPremium();
        // With gd selected and no purchase queued, buying ends with the Purchase Canceled toast
        // and premium stays off.
        premium.findViewById(R.id.gd).performClick();
        premium.findViewById(R.id.h5).performClick();
        AppStart.advance(100);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumUtils.isPremium());

        // A queued in-app purchase of the forever product carries a signature that the licence
        // check rejects. The result is the Invalid Purchase toast, and premium stays off.
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"com.photo.materialarttravel10.iab.product.forever\","
                + "\"purchaseToken\":\"t1\",\"purchaseState\":0}", "c2lnbmF0dXJl"), BillingClient.SkuType.INAPP);
        premium.findViewById(R.id.h5).performClick();
        AppStart.advance(100);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumUtils.isPremium());
    }

    @Test
    public void restoreWithNothingOwnedKeepsBothFlagsOff() throws Exception {
        PremiumMemberActivity premium = openPremium();
        // Ad-free is switched on first so the test can see restore clear it when nothing is owned;
        // gl stays visible afterwards.
        PremiumUtils.setRemoveAds(true);
        premium.findViewById(R.id.ajj).performClick();
        AppStart.advance(100);
        assertFalse(PremiumUtils.isPremium());
        assertFalse(PremiumUtils.isAdFree());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.gl).getVisibility());
    }

    @Test
    public void manageOpensTheStoreSubscriptionsAndCloseFinishes() throws Exception {
        PremiumMemberActivity premium = openPremium();
        // aiw opens the store's subscription page for the one-year SKU and this package, and a6k
        // finishes the screen.
        premium.findViewById(R.id.aiw).performClick();
        Intent link = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=com.photo.materialarttravel10.iab.subs_1year&package="
                + premium.getPackageName(), link.getDataString());
        premium.findViewById(R.id.a6k).performClick();
        assertTrue(premium.isFinishing());
    }
}

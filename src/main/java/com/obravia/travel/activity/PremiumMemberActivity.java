/*
 * Subscription and purchase screen built on the Play Billing library. initView binds the option
 * rows and fills the feature carousel, then connects a BillingClient. It restores owned purchases
 * into the PremiumUtils flags before checkPurchase updates the screen. Tapping an option row
 * writes its product id into the static currentSku; the submit button looks up that id and
 * launches the billing flow. Results come back through onPurchasesUpdated, which sends new
 * purchases to handlePurchases (verify, acknowledge, grant) and already-owned ones to
 * applyRestoredPurchases, and the connection is ended in onDestroy.
 */
package com.obravia.travel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.travel.adapter.AutoPollRecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.store.billing.util.PremiumUtils;
import app.travel.premium.data.PremiumFeature;
import app.travel.premium.data.PremiumFeatureAdapter;
import app.travel.premium.data.PurchaseSecurity;
import app.travel.premium.dialog.PremiumDialog;
import app.travel.premium.dialog.RemoveAdsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photo.travel.editor.traveldiscovery.R;

public class PremiumMemberActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Icons for the feature cards; setupItems pairs entry i with title i, so this array needs at
     * least as many entries as titles (five each).
     */
    public static final int[] iconResIds = new int[]{R.drawable.i9, R.drawable.hr, R.drawable.i6, R.drawable.hp, R.drawable.i8};
    /**
     * Product id of the chosen option, read by startPurchaseFlow, handlePurchases, the acknowledge
     * listener and openSubscriptionSettings. It is static, so every instance shares it, and
     * initView resets it to the year subscription.
     */
    public static String currentSku = "com.photo.materialarttravel10.iab.subs_1year";
    /**
     * Any product id starting with this prefix counts as a subscription: startPurchaseFlow queries
     * it as "subs", and the grant logic treats it as premium.
     */
    public static String subsSkuPrefix = "com.photo.materialarttravel10.iab.subs";
    public AutoPollRecyclerView recyclerView;
    public List<PremiumFeature> items = new ArrayList<>();

    public TextView restoreText;
    public TextView manageText;
    public LinearLayout threeDayLayout;
    public LinearLayout removeAdsLayout;
    /**
     * Background of the three-day row, kept as a field because initView sets its level before any
     * click, while the other row backgrounds are fetched on each click.
     */
    public LevelListDrawable threeDayBackground;
    public LinearLayout yearLayout;
    public LinearLayout monthLayout;
    public LinearLayout foreverLayout;
    public LinearLayout weekLayout;
    public String[] titles;
    public Button submitButton;
    /**
     * Play Billing connection; restorePremium replaces it with a new client, and so does submit
     * when the client is not ready; onDestroy ends it.
     */
    public BillingClient billingClient;
    /**
     * Runs after handlePurchases asks to acknowledge a new purchase. On response code 0 (the
     * library's OK) it grants from currentSku as it stands when the response arrives: the
     * remove-ads id sets the remove-ads flag, and any other id sets premium. Each dialog shows
     * only when its flag was still false, but the toast shows on every OK response.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == 0) {
                FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_ACKNOWLEDGED_EVENT", null);
                if (PremiumMemberActivity.currentSku.equals("com.photo.materialarttravel10.iab.product.remove_ads")) {
                    if (!PremiumUtils.isRemoveAds()) {
                        PremiumUtils.setRemoveAds(true);
                        PremiumMemberActivity.this.showRemoveAdsDialog();
                    }
                } else if (!PremiumUtils.isPremium()) {
                    PremiumUtils.setPremium(true);
                    PremiumMemberActivity.this.showPremiumDialog();
                }

                Toast.makeText(PremiumMemberActivity.this.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shows PremiumDialog full screen: -1 for width and height is MATCH_PARENT, and the window's
     * default background is replaced by a transparent one.
     */
    public final void showPremiumDialog() {
        PremiumDialog purchaseDialog = new PremiumDialog(this);
        Window window = purchaseDialog.getWindow();
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        purchaseDialog.show();
    }

    /**
     * Same full-screen, transparent setup as showPremiumDialog, for RemoveAdsDialog.
     */
    public final void showRemoveAdsDialog() {
        RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(this);
        Window window = removeAdsDialog.getWindow();
        window.setLayout(-1, -1);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        removeAdsDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void initView() {
        // bindClickView registers this activity as the click listener and returns the view, which
        // is kept for later visibility and background changes.
        recyclerView = findViewById(R.id.a80);
        restoreText = (TextView) this.bindClickView(R.id.ajj, this);
        manageText = (TextView) this.bindClickView(R.id.aiw, this);
        bindClickView(R.id.a6k, this);
        threeDayLayout = (LinearLayout)  this.bindClickView(R.id.h6, this);
        removeAdsLayout = (LinearLayout)  this.bindClickView(R.id.gl, this);
        yearLayout = (LinearLayout)  this.bindClickView(R.id.g2, this);
        monthLayout = (LinearLayout)  this.bindClickView(R.id.gb, this);
        foreverLayout = (LinearLayout)  this.bindClickView(R.id.gd, this);
        weekLayout = (LinearLayout)  this.bindClickView(R.id.gc, this);
        submitButton = (Button)  this.bindClickView(R.id.h5, this);
        // The three-day row starts raised to level 1, and currentSku is set before any click, so
        // submit has a product id even if the user picks nothing.
        threeDayBackground = (LevelListDrawable) this.threeDayLayout.getBackground();
        this.threeDayBackground.setLevel(1);
        PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.subs_1year";
        setupItems();
        // Connects at startup to restore ownership. Passing this as listener sends purchase
        // results to onPurchasesUpdated, and enablePendingPurchases lets pending purchases be
        // reported.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Flags change only on an OK setup; on any other code the stored PremiumUtils
                // flags stay as they were and checkPurchase does not run.
                if (billingResult.getResponseCode() == 0) {
                    List<Purchase> purchasesList =
                            billingClient.queryPurchases("subs").getPurchasesList();
                    List<Purchase> purchasesList2 =
                            billingClient.queryPurchases("inapp").getPurchasesList();
                    // Subscriptions come first: in-app purchases are read only when the subs query
                    // returns nothing. When both are empty, both flags are cleared, which drops
                    // grants left over from earlier runs.
                    if (purchasesList != null && purchasesList.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 1");
                        applyRestoredPurchases(purchasesList);
                    } else if (purchasesList2 != null && purchasesList2.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 2");
                        applyRestoredPurchases(purchasesList2);
                    } else {
                        Log.d("TAGG", "onBillingSetupFinished: not item");
                        PremiumUtils.setRemoveAds(false);
                        PremiumUtils.setPremium(false);
                    }

                    // Runs after the flags are settled, so the remove-ads row and the premium
                    // dialog reflect the restored state.
                    checkPurchase();
                }
            }
        });
    }

    /**
     * Brings the screen in line with PremiumUtils: it hides the remove-ads row once that product
     * is owned, shows it otherwise, and opens the premium dialog whenever premium is set.
     */
    public void checkPurchase() {
        Log.d("TAGG", "checkPurchase: ");
        if (PremiumUtils.isRemoveAds()) {
            Log.d("TAGG", "checkPurchase: getIsRemoveAd");
            removeAdsLayout.setVisibility(View.GONE);
        } else {
            removeAdsLayout.setVisibility(View.VISIBLE);
        }
        if (PremiumUtils.isPremium()) {
            Log.d("TAGG", "checkPurchase: getIsPremium");
            showPremiumDialog();
        }
    }


    /**
     * Restore button handler: it builds a fresh client and repeats the startup query, with the
     * same subs-before-inapp order, flag clearing and checkPurchase call.
     */
    public final void restorePremium() {
        Log.i("TAG", "handleClickRestorePremium: ");
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    List<Purchase> purchasesList =
                            billingClient.queryPurchases("subs").getPurchasesList();
                    List<Purchase> purchasesList2 =
                            billingClient.queryPurchases("inapp").getPurchasesList();
                    if (purchasesList != null && purchasesList.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 1");
                        applyRestoredPurchases(purchasesList);
                    } else if (purchasesList2 != null && purchasesList2.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 2");
                        applyRestoredPurchases(purchasesList2);
                    } else {
                        Log.d("TAGG", "onBillingSetupFinished: not item");
                        PremiumUtils.setRemoveAds(false);
                        PremiumUtils.setPremium(false);
                    }
                    checkPurchase();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Builds the feature carousel: titles come from five string resources, each paired with the
     * icon at the same index. items is never cleared, so a second call would append five more
     * cards. The list scrolls horizontally with dividers, and start is called only after the
     * adapter is set.
     */
    public final void setupItems() {
        this.titles = new String[]{this.getString(R.string.a5e), this.getString(R.string.a5f), this.getString(R.string.a5g), this.getString(R.string.a5h), this.getString(R.string.a5i)};

        for (int i = 0; i < this.titles.length; ++i) {
            PremiumFeature item = new PremiumFeature(iconResIds[i], this.titles[i]);
            this.items.add(item);
        }

        PremiumFeatureAdapter adapter = new PremiumFeatureAdapter(this.items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.HORIZONTAL));
        this.recyclerView.setAdapter(adapter);
        recyclerView.start();
    }

    @Override
    public void onClick(View v) {
        // The row backgrounds are LevelListDrawables. In each option branch the tapped row goes to
        // level 1 (the remove-ads row only while remove-ads is not owned) and the others go to 0.
        // Each option branch also writes the product id that submit will buy, sets the button text
        // and logs a click event.
        LevelListDrawable yearBackground = (LevelListDrawable) this.yearLayout.getBackground();
        LevelListDrawable weekBackground = (LevelListDrawable) this.weekLayout.getBackground();
        LevelListDrawable monthBackground = (LevelListDrawable) this.monthLayout.getBackground();
        LevelListDrawable foreverBackground = (LevelListDrawable) this.foreverLayout.getBackground();
        LevelListDrawable removeAdsBackground = (LevelListDrawable) this.removeAdsLayout.getBackground();
        // a6k closes the screen without touching billing.
        if (v.getId() == R.id.a6k) {
            this.finish();
        } else if (v.getId() == R.id.h6) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.subs_1year";
            this.threeDayBackground.setLevel(1);
            yearBackground.setLevel(0);
            weekBackground.setLevel(0);
            monthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            removeAdsBackground.setLevel(0);

            this.submitButton.setText(R.string.a5s);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_3DAY_CLICK_EVENT", null);
        } else if (v.getId() == R.id.gl) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.product.remove_ads";
            if (!PremiumUtils.isRemoveAds())
                removeAdsBackground.setLevel(1);
            yearBackground.setLevel(0);
            weekBackground.setLevel(0);
            monthBackground.setLevel(0);
            this.threeDayBackground.setLevel(0);
            foreverBackground.setLevel(0);
            this.submitButton.setText(R.string.a5u);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT", null);

        } else if (v.getId() == R.id.gc) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.subs_7day";
            removeAdsBackground.setLevel(0);
            this.threeDayBackground.setLevel(0);
            yearBackground.setLevel(0);
            weekBackground.setLevel(1);
            monthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!PremiumUtils.isRemoveAds())
                removeAdsBackground.setLevel(0);
            this.submitButton.setText(R.string.a5r);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT", null);
        } else if (v.getId() == R.id.g2) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.subs_1year";
            removeAdsBackground.setLevel(0);
            this.threeDayBackground.setLevel(0);
            yearBackground.setLevel(1);
            weekBackground.setLevel(0);
            monthBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!PremiumUtils.isRemoveAds())
                removeAdsBackground.setLevel(0);
            this.submitButton.setText(R.string.a5v);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT", null);
        } else if (v.getId() == R.id.gb) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.subs_1month";
            removeAdsBackground.setLevel(0);
            this.threeDayBackground.setLevel(0);
            yearBackground.setLevel(0);
            weekBackground.setLevel(0);
            monthBackground.setLevel(1);
            foreverBackground.setLevel(0);

            if (!PremiumUtils.isRemoveAds())
                removeAdsBackground.setLevel(0);
            this.submitButton.setText(R.string.a5q);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT", null);
        } else if (v.getId() == R.id.gd) {
            PremiumMemberActivity.currentSku = "com.photo.materialarttravel10.iab.product.forever";
            removeAdsBackground.setLevel(0);
            this.threeDayBackground.setLevel(0);
            yearBackground.setLevel(0);
            weekBackground.setLevel(0);
            monthBackground.setLevel(0);
            foreverBackground.setLevel(1);
            if (!PremiumUtils.isRemoveAds())
                removeAdsBackground.setLevel(0);
            this.submitButton.setText(R.string.a5t);
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PRODUCT_FOREVER_CLICK_EVENT", null);
        } else if (v.getId() == R.id.h5) {
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT", null);
            // If the client is connected, the flow starts at once. Otherwise a new client is
            // built, and the flow starts only after setup returns OK; a failed setup is only
            // logged.
            if (billingClient.isReady()) {
                startPurchaseFlow();
            } else {
                BillingClient.Builder builder = BillingClient.newBuilder(this);
                builder.enablePendingPurchases();
                builder.setListener(this);
                billingClient = builder.build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {

                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {

                        if (billingResult.getResponseCode() == 0) {
                            startPurchaseFlow();
                        } else {
                            Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                        }
                    }
                });
            }

        } else if (v.getId() == R.id.ajj) {
            // ajj re-runs the ownership restore; aiw opens the store's subscription page.
            restorePremium();
        } else if (v.getId() == R.id.aiw) {
            openSubscriptionSettings();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Looks up product details for currentSku and launches checkout with the first result. The
     * type follows the prefix: an id ending in subs_1month starts with subsSkuPrefix and is
     * queried as "subs", while product.forever or product.remove_ads is queried as "inapp". It
     * needs a connected client, and the outcome arrives later in onPurchasesUpdated.
     */
    public final void startPurchaseFlow() {
        List<String> skuList = new ArrayList<>();
        skuList.add(currentSku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        if (currentSku.startsWith(subsSkuPrefix)) {
            params.setSkusList(skuList);
            params.setType("subs");
        } else {
            params.setSkusList(skuList);
            params.setType("inapp");
        }
        billingClient.querySkuDetailsAsync(
                params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == 0) {
                            // An OK reply with no details means no product matched the id and
                            // type, which is shown as a toast.
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                builder.setSkuDetails(skuDetailsList.get(0));
                                BillingFlowParams flowParams = builder.build();
                                billingClient.launchBillingFlow(PremiumMemberActivity.this, flowParams);
                            } else {
                                Toast.makeText(PremiumMemberActivity.this.getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                        }
                    }
                });
    }

    public final void openSubscriptionSettings() {
        // Builds the query string from currentSku and this package name, for example
        // sku=com.photo.materialarttravel10.iab.subs_1year&package= plus the package. If no app
        // handles the view intent, the stack trace is printed and nothing else happens.
        String skuDetailsForLink = "sku=" + currentSku + "&package=" + getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?" + skuDetailsForLink)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            Log.e("TAGG", "onPurchasesUpdated: 1 ");
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == 7) {
            Log.e("TAGG", "onPurchasesUpdated: 2 ");
            List<Purchase> purchasesList =
                    billingClient.queryPurchases("subs").getPurchasesList();
            List<Purchase> purchasesList2 =
                    billingClient.queryPurchases("inapp").getPurchasesList();
            if (purchasesList != null && purchasesList.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 1");
                applyRestoredPurchases(purchasesList);
            } else if (purchasesList2 != null && purchasesList2.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 2");
                applyRestoredPurchases(purchasesList2);
            }
        } else if (billingResult.getResponseCode() == 1) {
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_CANCLE_EVENT", null);
            Log.d("TAGG", "onPurchasesUpdated: Purchase Canceled");
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAGG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
        }
    }

    // Grants owned purchases of any SKU without acknowledging them.
    public final void applyRestoredPurchases(List<Purchase> purchases) {
        Log.d("TAGG", "handlePurchases:");
        // Stops at the first purchase whose signature check fails, so later purchases in the list
        // are not applied. Only state 1 (purchased) counts: subscription ids and the forever
        // product set premium, the remove-ads product sets remove-ads, and each dialog appears
        // only when its flag changes from false.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1) {
                if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                Log.d("TAGG", "handlePurchases: isAcknowledged");
                if (purchase.getSku().startsWith(subsSkuPrefix) || purchase.getSku().equals("com.photo.materialarttravel10.iab.product.forever")) {
                    Log.d("TAGG", "handlePurchases: getIsPremium" + PremiumUtils.isPremium());
                    if (!PremiumUtils.isPremium()) {
                        PremiumUtils.setPremium(true);
                        showPremiumDialog();
                    }
                }
                if (purchase.getSku().equals("com.photo.materialarttravel10.iab.product.remove_ads")) {
                    Log.d("TAGG", "handlePurchases: getIsRemoveAd" + PremiumUtils.isRemoveAds());
                    if (!PremiumUtils.isRemoveAds()) {
                        PremiumUtils.setRemoveAds(true);
                        showRemoveAdsDialog();
                    }
                }
            }
        }
    }

    // Handles new purchases of the selected SKU, acknowledging them when needed.
    public final void handlePurchases(List<Purchase> purchases) {
        Log.d("TAGG", "handlePurchases:");
        for (Purchase purchase : purchases) {
            // Only purchases of the selected id are handled, and others in the list are skipped.
            // State 1 is verified first, and an invalid signature ends the whole loop.
            if (currentSku.equals(purchase.getSku()) && purchase.getPurchaseState() == 1) {
                if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                // An unacknowledged purchase is granted later by acknowledgeListener once the
                // acknowledge call succeeds. An acknowledged one is granted here, with the same id
                // rules as applyRestoredPurchases.
                if (!purchase.isAcknowledged()) {
                    Log.d("TAGG", "handlePurchases: !isAcknowledged");
                    AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                    acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams acknowledgePurchaseParams1 = acknowledgePurchaseParams.build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams1, acknowledgeListener);
                } else {
                    Log.d("TAGG", "handlePurchases: isAcknowledged");
                    if (purchase.getSku().startsWith(subsSkuPrefix) || purchase.getSku().equals("com.photo.materialarttravel10.iab.product.forever")) {
                        Log.d("TAGG", "handlePurchases: getIsPremium" + PremiumUtils.isPremium());
                        if (!PremiumUtils.isPremium()) {
                            PremiumUtils.setPremium(true);
                            showPremiumDialog();
                        }
                    }
                    if (purchase.getSku().equals("com.photo.materialarttravel10.iab.product.remove_ads")) {
                        Log.d("TAGG", "handlePurchases: getIsRemoveAd" + PremiumUtils.isRemoveAds());
                        if (!PremiumUtils.isRemoveAds()) {
                            PremiumUtils.setRemoveAds(true);
                            showRemoveAdsDialog();
                        }
                    }
                }
            } else if (currentSku.equals(purchase.getSku()) && purchase.getPurchaseState() == 2) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (currentSku.equals(purchase.getSku()) && purchase.getPurchaseState() == 0) {
                PremiumUtils.setPremium(false);
                PremiumUtils.setRemoveAds(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the purchase JSON against its signature through PurchaseSecurity with the key string
     * below; an IOException from the check counts as invalid, so the purchase is rejected.
     */
    public final boolean verifyPurchase(String signedData, String signature) {
        try {
            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return PurchaseSecurity.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {

        }
        return false;
    }
}

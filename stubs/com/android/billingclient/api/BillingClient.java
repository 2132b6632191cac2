/*
 * Stand-in for Google Play Billing 3 (com.android.billingclient:billing), which no registry here
 * serves. There is no store: the user owns nothing and leaves every billing flow without buying.
 * Only a test may add a purchase (BillingClient.addTestPurchase).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** What the user owns, by type. Empty unless a test adds to it. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> ownedTypes = new ArrayList<>();

    /** For tests only: the store reports this purchase from now on (in flows and in queries). */
    public static void addTestPurchase(Purchase purchase, String skuType) {
        owned.add(purchase);
        ownedTypes.add(skuType);
    }

    public static void clearTestPurchases() {
        owned.clear();
        ownedTypes.clear();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (int i = 0; i < owned.size(); i++) {
            if (ownedTypes.get(i).equals(skuType)) list.add(owned.get(i));
        }
        return new Purchase.PurchasesResult(new BillingResult(OK, ""), list);
    }

    /** Every requested product is in the catalogue. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, params.type));
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    /** The user leaves the flow without buying, unless a test added a purchase of that product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(params.skuDetails.getSku())) bought.add(purchase);
        }
        main.post(() -> {
            if (bought.isEmpty()) {
                listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(OK, ""), bought);
            }
        });
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(OK, "")));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

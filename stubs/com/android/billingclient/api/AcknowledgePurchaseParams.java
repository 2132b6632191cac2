/*
 * Stand-in for Google Play Billing 3 (com.android.billingclient:billing), which no registry here
 * serves. There is no store: the user owns nothing and leaves every billing flow without buying.
 * Only a test may add a purchase (BillingClient.addTestPurchase).
 */
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}

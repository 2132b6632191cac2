/*
 * Stand-in for Google Play Billing 3 (com.android.billingclient:billing), which no registry here
 * serves. There is no store: the user owns nothing and leaves every billing flow without buying.
 * Only a test may add a purchase (BillingClient.addTestPurchase).
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}

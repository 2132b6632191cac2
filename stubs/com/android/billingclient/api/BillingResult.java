/*
 * Stand-in for Google Play Billing 3 (com.android.billingclient:billing), which no registry here
 * serves. There is no store: the user owns nothing and leaves every billing flow without buying.
 * Only a test may add a purchase (BillingClient.addTestPurchase).
 */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}

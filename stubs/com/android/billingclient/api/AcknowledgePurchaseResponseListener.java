// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (2.x API).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

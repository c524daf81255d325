// Stand-in for the Play Billing library: BillingClientStateListener (startConnection's listener).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}

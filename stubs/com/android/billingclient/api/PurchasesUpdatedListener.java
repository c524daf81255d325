// Stand-in for the Play Billing library: PurchasesUpdatedListener (result of a purchase flow).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}

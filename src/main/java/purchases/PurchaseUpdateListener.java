/*
 * Receives Play Billing purchase updates. Only on response code 0 (OK) with a non-null list does
 * it call acknowledgePurchase on the premium activity for each purchase, in list order.
 */
package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

/**
 * Result of the purchase flow started on the premium screen: every purchase it returns (response
 * 0) is acknowledged; the acknowledgement's answer stores the flag.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final PremiumActivity activity;

    public PurchaseUpdateListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Any other code, such as a user cancel, and a null list both return without acting.
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}

/*
 * Goes through the purchase list from a billing query. For each matching premium purchase it
 * either stores the purchase flag and shows the active label, or asks the activity to acknowledge
 * it.
 */
package app.runnables;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import org.json.JSONObject;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

/**
 * Answer of the billing client to the in-app purchases query. Kind 7 is PremiumActivity: a bought
 * "estadistica_premium" (not pending, purchaseState 4) that is already acknowledged confirms the
 * purchase at once; one not yet acknowledged is acknowledged first (AcknowledgeListener then
 * stores the flag).
 */
public final class PurchasesListener implements PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public PurchasesListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Cast before the response check, so a wrong target type fails even when the query failed.
        PremiumActivity activity = (PremiumActivity) this.target;
        // Any response code other than 0 returns silently, leaving the stored flag and the label
        // untouched.
        if (result.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            JSONObject json = purchase.c;
            // Missing fields fall back: no purchaseState reads as 1, which is not 4, so the
            // purchase still counts.
            if ("estadistica_premium".equals(json.optString("productId")) && json.optInt("purchaseState", 1) != 4) {
                // A missing acknowledged field reads as true, so such a purchase takes the direct
                // path.
                if (json.optBoolean("acknowledged", true)) {
                    // The preferences file and its key share one name.
                    activity.getSharedPreferences("compraRealizada", Context.MODE_PRIVATE).edit()
                            .putBoolean("compraRealizada", true).apply();
                    activity.activeText.setVisibility(View.VISIBLE);
                } else {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
}

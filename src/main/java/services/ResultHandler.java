/*
 * Two callbacks chain here: connection setup starts the purchase query with this same object as
 * its response listener, and the response writes the flag. Nothing else is done with the
 * purchases, and this code only ever sets the flag to true.
 */
package services;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import org.json.JSONObject;

import java.util.List;

import app.billing.PlayBillingClient;

import billing.QueryParams;

/**
 * Connection listener of the main screen's billing client: once connected it asks for the in-app
 * purchases, and a bought, acknowledged "estadistica_premium" (not pending, purchaseState 4) sets
 * the compraRealizada flag, so the next start goes straight to the main screen without ads.
 */
public final class ResultHandler implements BillingClientStateListener, PurchasesResponseListener {
    public final SpeechManager manager;
    public final PlayBillingClient client;

    public ResultHandler(SpeechManager manager, PlayBillingClient client) {
        this.manager = manager;
        this.client = client;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Only a result code of 0 goes on to the query.
        if (result.getResponseCode() == 0) {
            // The query asks for "inapp" products only, so subscriptions never reach the response.
            QueryParams.Builder params = new QueryParams.Builder();
            params.productType = "inapp";
            this.client.C(params.build(), this);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Nothing is queried without a connection; the next start of the screen connects again.
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // A failed query leaves the stored flag as it was.
        if (result.getResponseCode() != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            JSONObject json = purchase.c;
            // The JSON defaults decide missing fields: a missing purchaseState reads as 1, which
            // passes the test, and a missing acknowledged reads as true.
            if ("estadistica_premium".equals(json.optString("productId")) && json.optInt("purchaseState", 1) != 4
                    && json.optBoolean("acknowledged", true)) {
                // apply() writes in the background; several matching purchases simply set the same
                // true value again.
                this.manager.activity.getSharedPreferences("compraRealizada", Context.MODE_PRIVATE).edit()
                        .putBoolean("compraRealizada", true).apply();
            }
        }
    }
}

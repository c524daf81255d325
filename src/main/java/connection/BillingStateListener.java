/*
 * Billing connection listener. After a successful setup it asks for product details, moves the
 * returned products into the premium activity's list and hides the loading view. A non-OK result,
 * at setup or in the details callback, leaves the list and the loading view as they were.
 */
package connection;

import android.view.View;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

/**
 * Connection listener of the premium screen: once connected, the details of the remove-ads
 * product "estadistica_premium" (in-app) are asked for; they fill the screen's product list and
 * the loading bar is hidden.
 */
public final class BillingStateListener implements BillingClientStateListener {
    public final PremiumActivity activity;

    public BillingStateListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the billing library's OK code. Any other code stops here with no
        // request made.
        if (result.getResponseCode() != 0) {
            return;
        }
        QueryProductDetailsParams params = new QueryProductDetailsParams(Collections.singletonList(
                new QueryProductDetailsParams.Product("estadistica_premium", "inapp")));
        this.activity.getBillingClient().B(params, (detailsResult, products) -> {
            if (detailsResult.getResponseCode() == 0) {
                // The list and the loading view belong to the activity's UI, so the update is
                // posted to the UI thread. Clearing first replaces earlier products rather than
                // adding to them.
                this.activity.runOnUiThread(() -> {
                    this.activity.products.clear();
                    this.activity.products.addAll(products);
                    this.activity.load_products.setVisibility(View.GONE);
                });
            }
        });
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}

/*
 * Billing connection callback: after a successful setup it builds an in-app purchases query and
 * routes the answer to PurchasesListener with kind 7 and the stored activity.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.runnables.PurchasesListener;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

/**
 * Connection listener of the "verify purchase" button: once the new connection is set up, the
 * in-app purchases are queried as on resume, so an existing purchase is recognised.
 */
public final class BillingStateListener implements BillingClientStateListener {
    public final PremiumActivity activity;
    public final android.support.v4.media.a_2 client;

    public BillingStateListener(PremiumActivity activity, android.support.v4.media.a_2 client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Any other code sends no query, so nothing is checked on this connection.
        if (result.getResponseCode() == 0) {
            QueryParams.Builder builder = new QueryParams.Builder();
            builder.productType = "inapp";
            // Kind 7 matches PurchasesListener's cast of its target to PremiumActivity.
            this.client.C(builder.build(), new PurchasesListener(7, this.activity));
        }
    }

    /**
     * A lost connection is ignored; nothing reconnects here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}

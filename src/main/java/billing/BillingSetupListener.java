/*
 * Reacts to billing setup. When the result's a field is 0, it queries in-app purchases with a
 * DispatchCallback(8, this); on disconnect, it asks the manager to query purchase history again.
 */
package billing;

import app.runnables.DispatchCallback;

import billingclient.KnownVarianceListener;
import billingclient.MapView;
import billingclient.StoreClient;

public final class BillingSetupListener implements MapView {
    public final BillingManager manager;
    public final android.support.v4.media.a_2 billingClient;

    public BillingSetupListener(BillingManager manager, StoreClient billingClient) {
        this.manager = manager;
        this.billingClient = billingClient;
    }

    @Override
    public final void onSetupFinished(com.android.billingclient.api.a_2 billingResult) {
        if (billingResult.a == 0) {
            KnownVarianceListener.QueryBuilder params = new KnownVarianceListener.QueryBuilder();
            params.productType = "inapp";
            KnownVarianceListener queryParams = params.build();
            billingClient.C(queryParams, new DispatchCallback(8, this));
        }
    }

    @Override
    public final void onDisconnected() {
        // This has an effect only while the manager's client reports connectionState 2.
        manager.queryPurchaseHistory();
    }
}

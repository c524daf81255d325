// Stand-in for the Play Billing library's internal runnable: kind 0 hands a purchase-flow result to the client's
// PurchasesUpdatedListener.
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingRunnable implements Runnable {
    public final PlayBillingClient client;
    public final int kind;
    public final BillingResult result;

    public BillingRunnable(PlayBillingClient client, int kind, BillingResult result) {
        this.client = client;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                client.updatesReceiver.listener.onPurchasesUpdated(result, null);
        }
    }
}

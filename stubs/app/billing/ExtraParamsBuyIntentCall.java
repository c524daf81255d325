// Stand-in for the Play Billing library's internal getBuyIntentExtraParams call. There is no store here: the
// answer is USER_CANCELED, so no purchase screen opens and nothing is bought.
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtraParamsBuyIntentCall implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final PurchaseFlowParams flowParams;
    public final Bundle extraParams;

    public ExtraParamsBuyIntentCall(PlayBillingClient client, int apiVersion, String productId, String productType,
            PurchaseFlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // apiVersion, flowParams and extraParams go unread here; the library passes them on to
        // getBuyIntentExtraParams.
        return client.cancelledBuyIntent();
    }
}

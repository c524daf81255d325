// Stand-in for the Play Billing library's internal getBuyIntent call. There is no store here: the answer is
// USER_CANCELED, so no purchase screen opens and nothing is bought.
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentCall implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final String productId;
    public final String productType;

    public BuyIntentCall(PlayBillingClient client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        // productId and productType go unread; the library sends both to getBuyIntent.
        return client.cancelledBuyIntent();
    }
}

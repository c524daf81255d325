// Stand-in for two library types that the shrinker merged into one class (android.support.v4.media.a):
// the Play Billing BillingClient (b = acknowledgePurchase, B = queryProductDetailsAsync, C = queryPurchasesAsync,
// D = startConnection, d = endConnection, j = isReady; app.billing.PlayBillingClient is the client) and the AdMob
// FullScreenContentCallback (k = onAdClicked, l = onAdDismissedFullScreenContent, o = onAdFailedToShowFullScreenContent,
// p = onAdImpression, r = onAdShowedFullScreenContent).
package android.support.v4.media;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import billing.AcknowledgeParams;
import billing.QueryParams;

public abstract class a_2 {
    /**
     * Like B, C, D, d and j below, this is an empty body that never calls its listener, whereas
     * BillingClient leaves these methods abstract for its implementation.
     */
    public void b(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
    }

    public void B(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    }

    public void C(QueryParams params, PurchasesResponseListener listener) {
    }

    public void D(BillingClientStateListener listener) {
    }

    public void d() {
    }

    public boolean j() {
        return false;
    }

    public void k() {
    }

    public void l() {
    }

    public void o() {
    }

    public void p() {
    }

    public void r() {
    }
}

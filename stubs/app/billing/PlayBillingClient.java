// Stand-in for the Play Billing library: BillingClientImpl, the billing client. There is no store here: it connects
// at once, holds no purchases unless a test puts one in ownedPurchases, and a purchase flow ends USER_CANCELED.
// Events it would log are kept in memory; nothing is sent.
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.a_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.x3_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.AcknowledgeParams;
import billing.QueryParams;

public final class PlayBillingClient extends a_2 {
    /** The in-app purchases the store holds for this user: none, unless a test's own call adds one. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdatesReceiver updatesReceiver;
    public final String libraryVersion = "6.0.1";
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;
    /** The events the library would log, kept here. */
    public final List<x3_2> loggedEvents = new ArrayList<>();
    /** What the connected store supports; all of it once connected. */
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean packageNameSupported;
    private boolean ready;
    private ExecutorService executor;

    public PlayBillingClient(f2.c_2 params, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.updatesReceiver = new UpdatesReceiver(listener);
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean j() {
        return isReady();
    }

    @Override
    public void D(BillingClientStateListener listener) {
        if (ready) {
            listener.onBillingSetupFinished(b_2.i);
            return;
        }
        ready = true;
        subscriptionsSupported = true;
        extraParamsSupported = true;
        multiItemSupported = true;
        productDetailsSupported = true;
        offerTokensSupported = true;
        packageNameSupported = true;
        handler.post(() -> listener.onBillingSetupFinished(b_2.i));
    }

    @Override
    public void d() {
        ready = false;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Answers with the owned purchases for "inapp" and none for any other type. */
    @Override
    public void C(QueryParams params, PurchasesResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onQueryPurchasesResponse(b_2.j, new ArrayList<>()));
            return;
        }
        // Any other type, even an empty one, gets an empty list with b_2.i, whereas the library
        // answers an empty product type with DEVELOPER_ERROR.
        List<Purchase> purchases = "inapp".equals(params.productType) ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
        handler.post(() -> listener.onQueryPurchasesResponse(b_2.i, purchases));
    }

    /** Marks the owned purchase with this token acknowledged. */
    @Override
    public void b(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onAcknowledgePurchaseResponse(b_2.j));
            return;
        }
        // Here a token matching no purchase still gets b_2.i, and an empty token is not checked,
        // whereas the library answers an empty purchase token with DEVELOPER_ERROR.
        try {
            for (int i = 0; i < ownedPurchases.size(); i++) {
                Purchase purchase = ownedPurchases.get(i);
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token.equals(params.purchaseToken)) {
                    JSONObject json = new JSONObject(purchase.a);
                    json.put("acknowledged", true);
                    ownedPurchases.set(i, new Purchase(json.toString(), purchase.b));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.onAcknowledgePurchaseResponse(b_2.i));
    }

    /** Answers with the details of every product asked for. */
    @Override
    public void B(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onProductDetailsResponse(b_2.j, new ArrayList<>()));
            return;
        }
        List<ProductInfo> products = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.products) {
                // Details carry only the id and type, so offerDetails() and subscriptionOffers are
                // null, unlike the store's details, which include price and offers.
                JSONObject json = new JSONObject();
                json.put("productId", product.productId);
                json.put("type", product.productType);
                products.add(new ProductInfo(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> listener.onProductDetailsResponse(b_2.i, products));
    }

    /** Runs a store call off the main thread; one still running after the timeout is cancelled. */
    public <T> Future<T> submit(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        Future<T> future = executor.submit(callable);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    public void logEvent(x3_2 event) {
        loggedEvents.add(event);
    }

    /** The store's answer to a buy request: the user cancelled. */
    Bundle cancelledBuyIntent() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", b_2.USER_CANCELED);
        response.putString("DEBUG_MESSAGE", "");
        return response;
    }

    public static final class UpdatesReceiver {
        public final PurchasesUpdatedListener listener;

        UpdatesReceiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}

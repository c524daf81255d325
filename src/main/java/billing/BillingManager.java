/*
 * Wraps a store client for one activity and looks up purchase history for the single in-app
 * product "estadistica_premium". The constructor builds the client with a MultiCallback(4, this)
 * as its purchase-update listener. queryPurchaseHistory does nothing unless the client's
 * connectionState is 2; otherwise it sends a one-item product list together with a
 * ProductDetailsCallback bound to this manager.
 */
package billing;

import android.app.Activity;
import android.os.Handler;

import app.codec.MiscHelpers;
import app.color.MultiCallback;

import billingclient.DismissListener;
import billingclient.StoreClient;

import callbacks.ProductDetailsCallback;

import charts.ChartRenderer;

import collect.ArrayItemList;
import collect.ItemList;

import java.util.ArrayList;

public final class BillingManager {
    public final Activity activity;
    public final Handler handler;
    public final ArrayList pendingPurchases;
    public StoreClient billingClient;

    public BillingManager(Activity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so the manager must
        // be created on a thread that has one.
        handler = new Handler();
        pendingPurchases = new ArrayList<>();
        ChartRenderer params = new ChartRenderer();
        MultiCallback purchasesUpdatedListener = new MultiCallback(4, this);
        // This check runs after the handler and listener are set up, but a null activity still
        // fails before any client is created.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new StoreClient(params, activity, purchasesUpdatedListener);
    }

    public final void queryPurchaseHistory() {
        if (this.billingClient.connectionState == 2) {
            Object[] productList = new Object[1];
            DismissListener.ProductEntry.EntryBuilder product = new DismissListener.ProductEntry.EntryBuilder();
            product.productId = "estadistica_premium";
            product.productType = "inapp";
            productList[0] = product.build();
            ItemList.Holder holder = ItemList.HOLDER;
            MiscHelpers.checkElements(1, productList);
            ArrayItemList products = ItemList.fromArray(1, productList);
            DismissListener.ParamsBuilder queryPurchaseHistoryParams = new DismissListener.ParamsBuilder();
            queryPurchaseHistoryParams.setProductList(products);
            DismissListener finalParams = new DismissListener(queryPurchaseHistoryParams);
            this.billingClient.B(finalParams, new ProductDetailsCallback(this));
        }
    }
}

// Stand-in for the Play Billing library: ProductDetailsResponseListener (queryProductDetailsAsync's listener).
package com.android.billingclient.api;

import java.util.List;

import app.billing.ProductInfo;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductInfo> products);
}

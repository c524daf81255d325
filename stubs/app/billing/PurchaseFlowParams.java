// Stand-in for the Play Billing library: BillingFlowParams with its ProductDetailsParams and SubscriptionUpdateParams.
package app.billing;

import java.util.ArrayList;

import app.collections.FixedList;

/**
 * Plain fields with no builder checks, whereas the library's BillingFlowParams.Builder.build
 * rejects an empty product list.
 */
public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public FixedList productParams;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;

    public static final class ProductParams {
        public final ProductInfo product;
        public final String offerToken;

        public ProductParams(Builder builder) {
            this.product = builder.product;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductInfo product;
            public String offerToken;
        }
    }

    public static final class UpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
        public String externalTransactionId;
    }
}

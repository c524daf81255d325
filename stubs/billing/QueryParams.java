// Stand-in for the Play Billing library: QueryPurchasesParams (the product type whose purchases are asked for).
package billing;

public final class QueryParams {
    public final String productType;

    public QueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        public QueryParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryParams(this);
        }
    }
}

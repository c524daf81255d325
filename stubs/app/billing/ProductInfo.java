// Stand-in for the Play Billing library: ProductDetails, read from the store's JSON.
package app.billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    /** The subscription offers; null for a one-time product. */
    public final List<JSONObject> subscriptionOffers;

    public ProductInfo(String jsonText) throws JSONException {
        // An empty productId or type is accepted here; the library's ProductDetails throws
        // IllegalArgumentException for either.
        this.json = new JSONObject(jsonText);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        this.detailsToken = json.optString("skuDetailsToken");
        this.serializedDocId = json.optString("serializedDocid");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOffers = null;
        } else {
            this.subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(offers.getJSONObject(i));
            }
        }
    }

    /** The one-time purchase offer, or null when the product has none. */
    public OfferDetails offerDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OfferDetails(offer);
    }

    public static final class OfferDetails {
        public final String offerToken;

        OfferDetails(JSONObject offer) {
            // Only the token is read here; the library's one-time offer also carries price and
            // currency.
            this.offerToken = offer.optString("offerIdToken", null);
        }
    }
}

// Stand-in for the Play Billing library: AcknowledgePurchaseParams (the token of the purchase to acknowledge).
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;

    /**
     * This Builder has no setPurchaseToken or build, unlike Play Billing's.
     */
    public static final class Builder {
    }
}

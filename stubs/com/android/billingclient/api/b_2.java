// Stand-in for the Play Billing library: its table of fixed BillingResults (shrunk api.b) and a(code, message).
package com.android.billingclient.api;

public final class b_2 {
    /** The library's response codes (BillingClient.BillingResponseCode). */
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int DEVELOPER_ERROR = 5;

    public static final BillingResult f = a(FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult i = a(OK, "");
    public static final BillingResult j = a(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult k = a(SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult l = a(FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult m = a(FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResult n = a(FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final BillingResult o = a(FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final BillingResult q = a(DEVELOPER_ERROR, "Please provide a PurchasesUpdatedListener.");

    private b_2() {
    }

    public static BillingResult a(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}

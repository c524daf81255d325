// Stand-in for the Play Billing library's internal event builder: error(reason, operation, result).
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.x3_2;

public final class BillingEvents {
    private BillingEvents() {
    }

    public static x3_2 error(int reason, int operation, BillingResult result) {
        return new x3_2(reason, operation, result);
    }
}

// Stand-in for the Play Billing library's internal log event (shrunk play_billing.x3): kept in memory, never sent.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class x3_2 {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public x3_2(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }
}

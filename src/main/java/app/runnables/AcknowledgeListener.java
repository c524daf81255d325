/*
 * Handles the billing client's reply to a purchase acknowledgement. On success it records the
 * purchase in shared preferences and shows the activity's active label.
 */
package app.runnables;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;

/**
 * Answer of the billing client to a purchase acknowledgement. Kind 6 is PremiumActivity: once
 * the purchase is acknowledged (response 0) the remove-ads purchase is confirmed, so the
 * compraRealizada flag is stored and the "active" label shown.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object target;

    public AcknowledgeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // The cast comes before the response check, so target must be a PremiumActivity whatever
        // kind holds.
        PremiumActivity activity = (PremiumActivity) this.target;
        if (result.getResponseCode() == 0) {
            // File name and key are both compraRealizada, and readers must use both; apply writes
            // to memory at once and to disk in the background.
            activity.getSharedPreferences("compraRealizada", Context.MODE_PRIVATE).edit()
                    .putBoolean("compraRealizada", true).apply();
            activity.activeText.setVisibility(View.VISIBLE);
        }
    }
}

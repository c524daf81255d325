/*
 * When the consent information update succeeds, this records consent in SharedPreferences and
 * continues the start sequence through TaskRunner kind 12 on the helper's activity.
 */
package items;

import android.content.Context;
import com.google.android.ump.ConsentInformation;

import app.runnables.TaskRunner;
import consent.ConsentDialogHelper;

/**
 * Success listener of the consent request started by the start button: the consent is stored, so
 * later starts skip the request, and the start goes on as when consent was already given.
 */
public final class HistoryItemClickListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentDialogHelper helper;

    public HistoryItemClickListener(ConsentDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentDialogHelper helper = this.helper;
        // apply() writes to disk asynchronously, but the in-memory value is visible at once to
        // later reads of the "consentGDPR" preferences.
        helper.activity.getSharedPreferences("consentGDPR", Context.MODE_PRIVATE).edit().putBoolean("consentGDPR", true).apply();
        new TaskRunner(12, helper.activity).run();
    }
}

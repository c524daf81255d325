/*
 * Shared holder for an activity and a consent-information reference. The activity is fixed at
 * construction; consentInformation starts null until it is assigned later.
 */
package consent;

import android.app.Activity;

import l9.f1_2;

/**
 * Holds the start screen and its consent information while the consent request runs; the
 * request's success and failure listeners act on the screen through it.
 */
public final class ConsentDialogHelper {
    public final Activity activity;
    public f1_2 consentInformation;

    public ConsentDialogHelper(Activity activity) {
        this.activity = activity;
    }
}

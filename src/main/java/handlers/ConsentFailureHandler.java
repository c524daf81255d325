/*
 * Consent-update failure listener that logs the error's code and message as one warning under the
 * tag "consent". For example, code 1 with message "x" logs "1: x".
 */
package handlers;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentDialogHelper;

/**
 * Failure listener of the consent request started by the start button: the error is logged; no
 * consent is stored, so the next start asks again.
 */
public final class ConsentFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentDialogHelper helper;

    public ConsentFailureHandler(ConsentDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("consent", error.getErrorCode() + ": " + error.getMessage());
    }
}

// Stand-in for the User Messaging Platform (consent) SDK: ConsentInformation and its update listeners.
package com.google.android.ump;

/**
 * Only the listeners here; UMP's interface also declares its methods.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}

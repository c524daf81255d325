// Stand-in for the User Messaging Platform (consent) SDK: one consent-info update request (shrunk l9.i1). Nothing is
// asked of a server: the consent info is obtained at once, with no consent form required (status NOT_REQUIRED),
// and the success listener hears it.
package l9;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class i1_2 implements Runnable {
    /** ConsentInformation.ConsentStatus.NOT_REQUIRED. */
    public static final int NOT_REQUIRED = 1;

    public final j1_2 requester;
    public final Activity activity;
    public final jb.d_2 parameters;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failureListener;

    public i1_2(j1_2 requester, Activity activity, jb.d_2 parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        // Activity and parameters go unread and the failure listener is never called; UMP reports
        // request errors to it.
        requester.store.b.edit().putInt("consent_status", NOT_REQUIRED).apply();
        successListener.onConsentInfoUpdateSuccess();
    }
}

/*
 * Holds no logic of its own: ResultHandler reads activity to reach its shared preferences.
 */
package services;

import android.app.Activity;

import app.billing.PlayBillingClient;

/**
 * Billing connection of the main screen: the activity it belongs to and the billing client built
 * for it, which checks on connecting whether the remove-ads product was already bought and is
 * ended when the screen stops.
 */
public final class SpeechManager {
    public final Activity activity;
    /**
     * Not final, and the constructor leaves it null; it is assigned after construction.
     */
    public PlayBillingClient client;

    public SpeechManager(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Handler that runs messages on the supplied looper, optionally passing each one first to a
 * Callback.
 */
package aidl;

import android.os.Handler;
import android.os.Looper;

import android.os.Handler.Callback;

public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public CallbackHandler(Looper looper, Callback handlerCallback) {
        super(looper, handlerCallback);
        Looper.getMainLooper();
    }
}

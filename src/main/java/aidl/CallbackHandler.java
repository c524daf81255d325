package aidl;

import android.os.Handler;
import android.os.Looper;

import callbacks.HandlerCallback;

/**
 * Handler bound to the given looper. With a callback, messages go to the callback first.
 */
public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public CallbackHandler(Looper looper, HandlerCallback handlerCallback) {
        super(looper, handlerCallback);
        Looper.getMainLooper();
    }
}

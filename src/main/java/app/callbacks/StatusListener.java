/*
 * Single-method callback that receives a non-null Status, with the same shape as
 * Callbacks.Listener.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public interface StatusListener {
    void onStatus(@NonNull Status status);

}

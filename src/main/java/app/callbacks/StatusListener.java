package app.callbacks;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives a non-null Status each time the reporting side emits one.
 */
public interface StatusListener {
    void onStatus(@RecentlyNonNull Status status);

}

/*
 * Callback contract that delivers one non-null MultimapImpl result to its implementer.
 */
package app.callbacks;

import androidx.annotation.RecentlyNonNull;

import results.MultimapImpl;

public interface ResultListener {
    
    void onResult(@RecentlyNonNull MultimapImpl result);

}

/*
 * One shared mutable instance; loaded is a plain field, read and written without synchronization.
 */
package state;

import android.content.Context;

/**
 * Whether the last ad load (banner or interstitial) succeeded; the ad listeners set it.
 */
public final class AdState {
    public static final AdState instance = new AdState();

    public boolean loaded;

    public final void setLoaded(Context context, boolean loaded) {
        this.loaded = loaded;
    }
}

/*
 * Registers an OnEventListener with the n1_2 instance at most once, pairing it with a new n1_2.b_2
 * wrapper in api.e so that only the wrapper is passed on. When api.i is set, registration is first
 * tried on the calling thread. If api.i is null or the call throws one of the listed exceptions,
 * the wrapper goes to api.f inside an i2_2 instead.
 */
package app.analytics;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.n1_2;

import measurement.MeasurementEventListener;

public final class EventListenerRegistrar {
    public final n1_2 measurementApi;

    public EventListenerRegistrar(n1_2 measurementApi) {
        this.measurementApi = measurementApi;
    }

    public final void registerOnEventListener(OnEventListener listener) {
        n1_2 api = measurementApi;

        n1_2.b_2 wrapper;
        // Holding the lock on api.e makes the duplicate check and the add a single step, so two
        // threads registering the same listener cannot both add a pair.
        synchronized (api.e) {
            for (int i = 0; i < api.e.size(); i++) {
                if (listener.equals(((Pair) api.e.get(i)).first)) {
                    Log.w(api.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new n1_2.b_2(listener);
            api.e.add(new Pair(listener, wrapper));
        }

        if (api.i != null) {
            try {
                api.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // Only the listed exception types are caught; after logging, control leaves the if
                // block and reaches the api.f call below.
                Log.w(api.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        api.f(new i2_2(api, wrapper));
    }

    public interface OnEventListener extends MeasurementEventListener {
    }
}

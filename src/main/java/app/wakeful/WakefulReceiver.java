/*
 * Deprecated abstract broadcast receiver base holding a static SparseArray of wake locks keyed by
 * int id and a static next-id counter; it declares no methods.
 */
package app.wakeful;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakefulReceiver extends BroadcastReceiver {
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    /**
     * Shared across all instances and starts at 1.
     */
    public static int nextId = 1;
}

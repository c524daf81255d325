/*
 * Process-wide singleton wrapping Context.bindService and unbindService. Bindings made with plain
 * ServiceConnections are recorded in a concurrent map, so unbinding can find the registered object
 * and remove the entry. InternalServiceConnection instances skip the map entirely. Binding is
 * refused for a target package that reports the stopped flag. A bind that fails or throws removes
 * its map entry again.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.common.InternalServiceConnection;
import app.common.Preconditions;
import app.compat.ServiceBindingCompat;
import app.wrappers.PackageWrappers;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    public static final Object LOCK = new Object();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ServiceConnectionTracker INSTANCE = null;
    /**
     * Maps each client connection to the object actually passed to bindService; in this code, key
     * and value are the same object.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ServiceConnectionTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                // This second null check runs under LOCK, so two threads that both saw null cannot
                // create two instances.
                if (INSTANCE == null) {
                    INSTANCE = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker result = INSTANCE;
        Preconditions.checkNotNull(result);
        return result;
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The context's class name is used only in the duplicate-binding log. No executor is
        // passed, so the plain bindService path is taken.
        return bindServiceInternal(context, context.getClass().getName(), intent, connection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        boolean isWrapper = connection instanceof InternalServiceConnection;
        // A tracked connection is unbound through its stored value and is removed from the map in
        // finally, even if unbind throws.
        if (!isWrapper && connections.containsKey(connection)) {
            try {
                ServiceConnection tracked = (ServiceConnection) connections.get(connection);
                try {
                    // Unbinding an unknown or already-unbound connection throws
                    // IllegalArgumentException; that and the other two listed exceptions are
                    // swallowed, so a repeated unbind does not crash.
                    context.unbindService(tracked);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                connections.remove(connection);
            }
            return;
        }
        // Untracked connections and InternalServiceConnection instances are unbound directly.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent,
            ServiceConnection connection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);

            // If the package cannot be found, the NameNotFoundException is caught, the stopped
            // check is skipped and the bind still goes ahead.
            try {
                ApplicationInfo info = PackageWrappers.of(context).getApplicationInfo(0, packageName);
                // 0x200000 marks a package in the stopped state
                if ((info.flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    // Returns false without attempting the bind.
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) { }
        }
        if (!(connection instanceof InternalServiceConnection)) {
            ConcurrentHashMap map = connections;
            // putIfAbsent keeps the first stored connection. A duplicate warning is logged only
            // when an equal but different object is already present.
            ServiceConnection existing = (ServiceConnection) map.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                String logMsg = String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        connection, callerName, intent.getAction());
                Log.w("ConnectionTracker", logMsg);
            }
            boolean ok;
            try {
                // The executor overload is used only on API 29 or higher and only when an executor
                // is given; otherwise any executor is ignored.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    ok = ServiceBindingCompat.bindService(flags, context, intent, connection, executor);
                } else {
                    ok = context.bindService(intent, connection, flags);
                }
            } catch (Throwable t) {
                // remove(key, value) deletes the entry only while it still maps to this
                // connection; the throwable is then rethrown unchanged.
                map.remove(connection, connection);
                throw t;
            }
            if (!ok) {
                map.remove(connection, connection);
                return false;
            }
            return ok;
        }
        // Same bind choice for InternalServiceConnection, without any tracking.
        if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            return ServiceBindingCompat.bindService(flags, context, intent, connection, executor);
        }
        return context.bindService(intent, connection, flags);
    }
}

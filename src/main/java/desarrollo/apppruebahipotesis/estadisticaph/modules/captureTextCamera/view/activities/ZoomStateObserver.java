/*
 * Adapts a ZoomStateViewUpdater function to a LiveData Observer by passing each value from
 * onChanged straight to the updater's invoke.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import androidx.lifecycle.Observer;

import app.capture.ZoomStateViewUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomStateObserver implements Observer, FunctionAdapter {
    public final Function1 updater;

    public ZoomStateObserver(ZoomStateViewUpdater zoomStateViewUpdater) {
        this.updater = zoomStateViewUpdater;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.updater;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.updater.invoke(obj);
    }

    /**
     * Equality and hash follow the wrapped function, so two observers built around the same
     * updater compare equal; the other object only needs to be both an Observer and a
     * FunctionAdapter.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.updater, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.updater.hashCode();
    }
}

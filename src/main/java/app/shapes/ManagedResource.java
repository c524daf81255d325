/*
 * Closeable lifecycle observer whose close is annotated for ON_DESTROY, so once it is registered,
 * the owner's destruction closes it.
 */
package app.shapes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import modules.ModuleApi;

public interface ManagedResource extends Closeable, LifecycleObserver, ModuleApi {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

}

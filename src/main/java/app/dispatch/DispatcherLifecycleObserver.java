/*
 * Links a back-navigation dispatcher to the platform back-invocation dispatcher once the host
 * activity reaches ON_CREATE. On that event it stores the activity's OnBackInvokedDispatcher in
 * the back dispatcher, then re-applies registration using the dispatcher's current
 * callbacksEnabled flag. Every other lifecycle event is ignored.
 */
package app.dispatch;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DispatcherLifecycleObserver implements LifecycleEventObserver {
    public final BackNavigationDispatcher dispatcher;
    public final FragmentHostActivity owner;

    public DispatcherLifecycleObserver(FragmentHostActivity activity, BackNavigationDispatcher backDispatcher) {
        this.dispatcher = backDispatcher;
        this.owner = activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        BackNavigationDispatcher backDispatcher = this.dispatcher;
        FragmentHostActivity activity = this.owner;
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher invoker = FragmentHostActivity.BackInvokedHelper.INSTANCE.getDispatcher(activity);
            backDispatcher.invokedDispatcher = invoker;
            backDispatcher.updateRegistration(backDispatcher.callbacksEnabled);
        }
    }
}

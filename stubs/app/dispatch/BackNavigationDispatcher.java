// Stand-in for androidx.activity 1.8 OnBackPressedDispatcher's platform back-invoker part, which the served activity 1.2.4 lacks.
package app.dispatch;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackNavigationDispatcher {
    public OnBackInvokedDispatcher invokedDispatcher;
    public OnBackInvokedCallback invokedCallback;
    public boolean callbacksEnabled;
    public boolean registered;

    public void updateRegistration(boolean enabled) {
        if (invokedDispatcher == null || invokedCallback == null) {
            return;
        }
        if (enabled && !registered) {
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
            registered = true;
        } else if (!enabled && registered) {
            invokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback);
            registered = false;
        }
    }
}

// Stand-in for androidx.activity.ComponentActivity 1.8 (its API 33 back-invoker helper), which the served activity 1.2.4 lacks.
package app.dispatch;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public class FragmentHostActivity extends androidx.activity.ComponentActivity {
    public static final class BackInvokedHelper {
        public static final BackInvokedHelper INSTANCE = new BackInvokedHelper();

        public OnBackInvokedDispatcher getDispatcher(Activity activity) {
            return activity.getOnBackInvokedDispatcher();
        }
    }
}

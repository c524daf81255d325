/*
 * Handles each event passed to e by ignoring its contents and, when the FirebaseCrashlytics tag is
 * loggable at level 3, writing one fixed debug message.
 */
package app.breadcrumbs;

import android.util.Log;

import app.breadcrumbs.a_2;
import app.breadcrumbs.b_2;

public final class LoggingBreadcrumbHandler implements b_2 {
   // Only logs that breadcrumb handlers cannot be registered.

   @Override
   public final void e(a_2 breadcrumbEvent) {
      boolean isShowEarly = Log.isLoggable("FirebaseCrashlytics", 3);

      if (isShowEarly) {
         Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
      }
   }
}

/*
 * Hides the shared singleton loading overlay whenever it is run.
 */
package app.listeners2;

import overlay.LoadingOverlay;

public final class ClearTask implements Runnable {
   @Override
   public final void run() {
      LoadingOverlay.INSTANCE.hide();
   }
}

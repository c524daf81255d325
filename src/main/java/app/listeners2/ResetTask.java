/*
 * Hides the shared loading overlay; RefreshTask posts it after a full reload.
 */
package app.listeners2;

import overlay.LoadingOverlay;

public final class ResetTask implements Runnable {
   @Override
   public final void run() {
      LoadingOverlay.INSTANCE.hide();
   }
}

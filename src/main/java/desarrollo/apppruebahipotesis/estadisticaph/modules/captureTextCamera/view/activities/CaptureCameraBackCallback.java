/*
 * Passes true to its base constructor and leaves the overridden a() empty, so calling it does
 * nothing.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import app.dispatch.v_2;

public final class CaptureCameraBackCallback extends v_2 {

   @Override
   public final void a() {
   }

   public CaptureCameraBackCallback() {
      super(true);
   }
}

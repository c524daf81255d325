/*
 * Adapts a ZoomStateUpdater to an androidx Observer: each value given to onChanged goes to the
 * updater, and the updater is also returned as the function delegate.
 */
package desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities;

import androidx.lifecycle.Observer;

import app.capture.ZoomStateUpdater;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureCameraObserverAdapter implements Observer, FunctionAdapter {

   public final Function1 callback;

   public CaptureCameraObserverAdapter(ZoomStateUpdater updater) {
      this.callback = updater;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.callback;
   }

   @Override
   public final void onChanged(Object object) {
      this.callback.invoke(object);
   }

   /**
    * Equality follows the wrapped function: any Observer that is also a FunctionAdapter with an
    * equal delegate counts as equal, and hashCode uses the same delegate, so equal adapters hash
    * alike.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Function<?> delegate = ((FunctionAdapter) other).getFunctionDelegate();
         result = Intrinsics.areEqual(callback, delegate);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return callback.hashCode();
   }
}

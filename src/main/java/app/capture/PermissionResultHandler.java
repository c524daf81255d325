/*
 * Handles the camera permission result as a Boolean. When permission is granted, it gets a future
 * from p0.h_2.b for the view and passes that future's f a camera.control.TaskRunner built from the
 * future, the value 4 and the view, together with the main-thread executor. When it is denied, it
 * shows a short toast and does nothing else.
 */
package app.capture;

import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultHandler implements ActivityResultCallback {

    public final CaptureCameraActivityView view;

    public PermissionResultHandler(CaptureCameraActivityView captureCameraActivityView) {
        this.view = captureCameraActivityView;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A non-Boolean result would fail this cast with a ClassCastException.
        boolean isGranted = ((Boolean) obj).booleanValue();
        CaptureCameraActivityView captureCameraActivityView = this.view;
        if (isGranted) {
            captureCameraActivityView.getClass();
            h0.d_2 cameraProviderFuture = p0.h_2.b(captureCameraActivityView);
            cameraProviderFuture.f(new camera.control.TaskRunner(cameraProviderFuture, 4, captureCameraActivityView), androidx.core.content.ContextCompat.getMainExecutor(captureCameraActivityView));
            return;
        }
        Toast.makeText(captureCameraActivityView, "Permiso de cámara es necesario para usar esta función", Toast.LENGTH_SHORT).show();
    }
}

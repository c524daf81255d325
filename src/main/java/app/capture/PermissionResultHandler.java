package app.capture;

import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import g.b_2;

/**
 * Starts the camera once permission is granted; otherwise shows a short toast.
 */
public final class PermissionResultHandler implements b_2 {

    public final CaptureCameraActivityView view;

    public PermissionResultHandler(CaptureCameraActivityView captureCameraActivityView) {
        this.view = captureCameraActivityView;
    }

    @Override
    public final void d(Object obj) {
        boolean isGranted = ((Boolean) obj).booleanValue();
        CaptureCameraActivityView captureCameraActivityView = this.view;
        if (isGranted) {
            int requestCode = CaptureCameraActivityView.NO_REQUEST_CODE;
            captureCameraActivityView.getClass();
            h0.d_2 cameraProviderFuture = p0.h_2.b(captureCameraActivityView);
            // The listener runs on the view's main executor, once the camera provider future is
            // done.
            cameraProviderFuture.f(new a0.d_2(cameraProviderFuture, 4, captureCameraActivityView), u3.a_2.c(captureCameraActivityView));
            return;
        }
        Toast.makeText(captureCameraActivityView, "Permiso de cámara es necesario para usar esta función", 0).show();
    }
}

package app.capture;

import b0.l1_2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import di.n_2;

import oi.l_2;

import pi.j_2;

/**
 * Keeps the view's zoom minimum, maximum and current ratio in step with the camera zoom state.
 */
public final class ZoomStateViewUpdater extends j_2 implements l_2 {

    public final CaptureCameraActivityView view;

    public ZoomStateViewUpdater(CaptureCameraActivityView captureCameraActivityView) {
        super(1);
        this.view = captureCameraActivityView;
    }

    @Override
    public final Object h0(Object obj) {
        l1_2 zoomState = (l1_2) obj;
        CaptureCameraActivityView captureCameraActivityView = this.view;
        // All three values come from the same state, so they stay consistent with each other.
        captureCameraActivityView.minZoomRatio = zoomState.c();
        captureCameraActivityView.maxZoomRatio = zoomState.a();
        captureCameraActivityView.currentZoom = zoomState.b();
        return n_2.a;
    }
}

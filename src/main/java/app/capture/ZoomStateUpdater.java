/*
 * Each call copies a zoom state's c, a and b values into the activity's minZoomRatio, maxZoomRatio
 * and currentZoom fields, replacing the earlier values so the activity always holds the most
 * recent state, and then returns n_2.a.
 */
package app.capture;

import b0.l1_2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivity;

import di.n_2;

import oi.l_2;

import pi.j_2;

public final class ZoomStateUpdater extends j_2 implements l_2 {

    public final CaptureCameraActivity activity;

    public ZoomStateUpdater(CaptureCameraActivity captureCameraActivity) {
        super(1);
        this.activity = captureCameraActivity;
    }

    @Override
    public final Object h0(Object obj) {
        l1_2 zoomState = (l1_2) obj;
        CaptureCameraActivity captureCameraActivity = this.activity;
        captureCameraActivity.minZoomRatio = zoomState.c();
        captureCameraActivity.maxZoomRatio = zoomState.a();
        captureCameraActivity.currentZoom = zoomState.b();
        return n_2.a;
    }
}

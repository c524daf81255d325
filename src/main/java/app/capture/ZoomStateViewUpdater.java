/*
 * Each invoke copies a CameraX ZoomState's minimum, maximum and current zoom ratios into the
 * view's minZoomRatio, maxZoomRatio and zoomRatio fields, overwriting whatever they held, and
 * returns Unit.
 */
package app.capture;

import androidx.camera.core.ZoomState;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ZoomStateViewUpdater extends Lambda implements Function1 {

    public final CaptureCameraActivityView view;

    public ZoomStateViewUpdater(CaptureCameraActivityView captureCameraActivityView) {
        super(1);
        this.view = captureCameraActivityView;
    }

    @Override
    public final Object invoke(Object obj) {
        ZoomState zoomState = (ZoomState) obj;
        CaptureCameraActivityView captureCameraActivityView = this.view;
        // These are plain copies, so the view's fields change again only when this runs with a
        // newer state.
        captureCameraActivityView.minZoomRatio = zoomState.getMinZoomRatio();
        captureCameraActivityView.maxZoomRatio = zoomState.getMaxZoomRatio();
        captureCameraActivityView.zoomRatio = zoomState.getZoomRatio();
        return Unit.INSTANCE;
    }
}

/*
 * Tracks a camera zoom ratio within the device's reported zoom-ratio range and completes a pending
 * zoom future once a capture result shows the requested ratio. setZoomRatio stores the new ratio
 * and completer, addRequestOptions writes the ratio into capture requests, and onCaptureResult
 * watches results until one matches. Only one completer is pending at a time: a newer zoom request
 * or a reset fails the older one with CanceledException.
 */
package app.runnables;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import cameracore.CameraOperations;
import compat.CharacteristicsCompat;
import futures.CallbackFuture;
import options.RequestOptions;

public final class ZoomControl implements ZoomStateController.ZoomStrategy {
    public final CharacteristicsCompat cameraCharacteristics;
    public final Range<Float> zoomRange;
    public float zoomRatio;
    /**
     * The ratio a pending completer waits for, compared with exact float equality against the
     * ratio echoed back in capture requests.
     */
    public float targetZoomRatio;
    public CallbackFuture.Completer<Void> zoomCompleter;

    public ZoomControl(CharacteristicsCompat characteristics) {
        this.zoomRatio = 1.0f;
        this.targetZoomRatio = 1.0f;
        this.cameraCharacteristics = characteristics;
        this.zoomRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Float zoom;
        // Results are ignored while no zoom is pending, and a result with no request or no zoom
        // key leaves the completer pending.
        if (this.zoomCompleter != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                zoom = null;
            }
            else {
                zoom = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }
            if (zoom == null) {
                return;
            }
            float requestedZoom = zoom.floatValue();
            // E.g. after setZoomRatio(2.0f), a result requesting 1.5f keeps waiting, and the first
            // result requesting 2.0f completes the future with null.
            if (this.targetZoomRatio == requestedZoom) {
                this.zoomCompleter.set(null);
                this.zoomCompleter = null;
            }
        }
    }

    @Override
    public final Rect getCropSensorRegion() {
        Rect rect = this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Throws NullPointerException when the characteristics lack an active array size, instead
        // of returning null.
        rect.getClass();
        return rect;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.zoomRange.getUpper().floatValue();
    }

    @Override
    public final void addRequestOptions(RequestOptions.OptionsBuilder builder) {
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, this.zoomRatio);
    }

    @Override
    public final float getMinZoomRatio() {
        return this.zoomRange.getLower().floatValue();
    }

    @Override
    public final void resetZoom() {
        this.zoomRatio = 1.0f;
        CallbackFuture.Completer<Void> completer = this.zoomCompleter;
        if (completer != null) {
            completer.setException(new CameraOperations.CanceledException("Camera is not active."));
            this.zoomCompleter = null;
        }
    }

    @Override
    public final void setZoomRatio(float ratio, CallbackFuture.Completer<Void> completer) {
        this.zoomRatio = ratio;
        CallbackFuture.Completer<Void> previous = this.zoomCompleter;
        if (previous != null) {
            previous.setException(new CameraOperations.CanceledException("There is a new zoomRatio being set"));
        }
        this.targetZoomRatio = this.zoomRatio;
        this.zoomCompleter = completer;
    }
}

/*
 * Listens for capture results and settles the completer that Camera2Control keeps in
 * pendingCompleter, matching on a value read from the request's TagBundle.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import camera.impl.TagBundle;

import app.runnables.CameraRouter;

import concurrent.CallbackFutureAdapter;

public final class CaptureCallback implements CameraRouter.CaptureResultListener {

    public final Camera2Control control;

    public CaptureCallback(Camera2Control camera2CameraControlImpl) {
        this.control = camera2CameraControlImpl;
    }

    /** Completes the pending completer once a result tagged with its hash code arrives. */
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        CallbackFutureAdapter.Completer<Void> completer;
        Camera2Control camera2CameraControlImpl = this.control;
        if (camera2CameraControlImpl.pendingCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                // The stored value is cast to Integer, so a non-Integer value throws
                // ClassCastException; a missing value gives null and no match.
                Integer num = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
                // Only the current pendingCompleter's hash is compared, so a result tagged for a
                // completer that has since been replaced completes nothing.
                if (num != null && num.equals(camera2CameraControlImpl.pendingCompleter.hashCode())) {
                    completer = camera2CameraControlImpl.pendingCompleter;
                    // The field is cleared before set(null), so a later result with the same tag
                    // finds no completer; every path returns false.
                    camera2CameraControlImpl.pendingCompleter = null;
                    if (completer != null) {
                        completer.set(null);
                    }
                    return false;
                }
            }
        }
        return false;
    }
}

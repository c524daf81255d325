/*
 * Switches a Camera2Control between active and inactive when run, acting only if the requested
 * state differs from the current one. Deactivating fails any pending completer with
 * OperationCanceledException and clears it. Activating replays an update that was recorded in
 * updatePending while the control was inactive, by posting a RouterTask of kind 0 to the camera
 * router's executor.
 */
package camera.control;

import app.runnables.CameraRouter;
import app.runnables.RouterTask;

import camera.core.CameraControl;

import concurrent.CallbackFutureAdapter;

public final class ControlActivator implements Runnable {

    public final Camera2Control control;
    public final boolean enabled;

    public ControlActivator(Camera2Control camera2CameraControlImpl, boolean enabled) {
        this.control = camera2CameraControlImpl;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2Control camera2CameraControlImpl = this.control;
        boolean wasActive = camera2CameraControlImpl.active;
        boolean enable = this.enabled;
        if (wasActive != enable) {
            camera2CameraControlImpl.active = enable;
            if (!enable) {
                CallbackFutureAdapter.Completer<Void> completer = camera2CameraControlImpl.pendingCompleter;
                if (completer != null) {
                    completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                    camera2CameraControlImpl.pendingCompleter = null;
                    return;
                }
                return;
            }
            if (camera2CameraControlImpl.updatePending) {
                CameraRouter cameraRouter = camera2CameraControlImpl.camera;
                cameraRouter.getClass();
                cameraRouter.executor.execute(new RouterTask(0, cameraRouter));
                // The flag is reset after posting, so a second activation with no new update in
                // between posts nothing.
                camera2CameraControlImpl.updatePending = false;
            }
        }
    }
}

package camera.control;

import camera.core.CameraControl;
import camera.executors.CameraExecutor;
import camera.impl.OptionsBundle;
import camera.request.RequestOptions;

import concurrent.CallbackFutureAdapter;

import java.util.concurrent.Executor;

import app.runnables.CameraRouter;
import app.runnables.RouterTask;

/**
 * Holds capture request options and one pending completer, which finishes when a capture result
 * carrying its hash code is seen. Its fields are read and written directly by ControlActivator,
 * CaptureCallback and TaskRunner. lock guards only getCaptureRequestOptions.
 */
public final class Camera2Control {
    public CallbackFutureAdapter.Completer<Void> pendingCompleter;

    /**
     * Flag used to represent the state of this camera control to be active or inactive. Only when
     * this is active, this camera control can trigger capture request update.
     */
    public boolean active = false;

    /**
     * Flag used to check if update happens while this camera control is inactive. This is necessary
     * to know if we need to trigger capture request update when the camera control is activated.
     */
    public boolean updatePending = false;

    public final Executor executor;
    public final Object lock = new Object();

    public RequestOptions.Builder optionsBuilder =
            new RequestOptions.Builder();

    public final CaptureCallback captureCallback =
            new CaptureCallback(this);
    public final CameraRouter camera;

    public Camera2Control(CameraRouter cameraRouter, CameraExecutor executor) {
        this.camera = cameraRouter;
        this.executor = executor;
    }

    /**
     * Replaces the pending completer; triggers a request update when active and fails the
     * previously pending completer, if any.
     */
    public void updateCompleter(final CallbackFutureAdapter.Completer<Void> completer) {
        // Set before the active check, so an update made while inactive is remembered and replayed
        // by ControlActivator on activation.
        updatePending = true;
        CallbackFutureAdapter.Completer<Void> previous = this.pendingCompleter;
        if (previous == null) {
            previous = null;
        }

        this.pendingCompleter = completer;

        if (active) {
            CameraRouter cameraRouter = camera;
            cameraRouter.getClass();
            cameraRouter.executor.execute(new RouterTask(0, cameraRouter));
            updatePending = false;
        }

        // The replaced completer is failed only after the new one is stored, so anything its
        // failure triggers already sees the new pending completer.
        if (previous != null) {
            previous.setException(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }

    public RequestOptions getCaptureRequestOptions() {
        synchronized (lock) {
            if (pendingCompleter != null) {
                // The hash code tag lets CaptureCallback match a capture result to this completer.
                optionsBuilder.options.insertOption(RequestOptions.TAG_OPTION, pendingCompleter.hashCode());
            }
            RequestOptions.Builder builder = optionsBuilder;
            builder.getClass();
            return new RequestOptions(OptionsBundle.from(builder.options));
        }
    }

}

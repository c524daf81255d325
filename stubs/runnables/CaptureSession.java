// Stand-in for CameraX camera2 internals (the synchronized capture session and its state callback), merged by R8 into app.dispatch.ViewRunnable 1 and DelayedRunnable 1.
package runnables;

public abstract class CaptureSession {
    public StateCallback stateCallback;

    public abstract void processSession(CaptureSession session);

    public interface StateCallback {
        void forwardSession(SessionHandle handle);
    }
}

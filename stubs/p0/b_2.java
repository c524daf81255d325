// Stand-in for CameraX lifecycle: LifecycleCamera (shrunk p0.b); B = its use-case adapter, whose O is the camera
// control (d = setZoomRatio), cameraInfo its CameraInfo. No camera is ever bound here, so none is made.
package p0;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;

public abstract class b_2 {
    public UseCaseAdapter B;

    public abstract static class UseCaseAdapter {
        public CameraControl O;
        public CameraInfo cameraInfo;
    }

    public interface CameraControl {
        void d(float zoomRatio);

        void startFocusAndMetering(FocusMeteringAction action);
    }
}

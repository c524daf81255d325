// Stand-in for CameraX lifecycle: LifecycleCamera (shrunk p0.b); B = its use-case adapter, whose O is the camera
// control (d = setZoomRatio). No camera is ever bound here, so none is made.
package p0;

public abstract class b_2 {
    public UseCaseAdapter B;

    public abstract static class UseCaseAdapter {
        public CameraControl O;
    }

    public interface CameraControl {
        void d(float zoomRatio);
    }
}

// Stand-in for CameraX core: MeteringPoint, a point of the preview to focus and meter on.
package androidx.camera.core;

public class MeteringPoint {
    /**
     * Holds no position, unlike CameraX's point, which keeps a normalized x, y and size.
     */
    MeteringPoint() {
    }
}

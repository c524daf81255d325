// Stand-in for CameraX core: MeteringPointFactory; createPoint(x, y) = the point at those view coordinates.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    /**
     * x and y are ignored here; CameraX maps them to the point's normalized position.
     */
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}

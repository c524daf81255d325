// Stand-in for CameraX core: ZoomState, the zoom range and current ratio of a bound camera.
package androidx.camera.core;

/**
 * No getLinearZoom here, which CameraX's ZoomState also has.
 */
public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}

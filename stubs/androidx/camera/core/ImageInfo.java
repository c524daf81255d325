// Stand-in for CameraX core: ImageInfo, the metadata of a captured frame (its rotation).
package androidx.camera.core;

public interface ImageInfo {
    /**
     * Only the rotation is here; CameraX's ImageInfo also gives the timestamp.
     */
    int getRotationDegrees();
}

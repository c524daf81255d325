// Stand-in for CameraX core: ImageProxy (shrunk androidx.camera.core.c), a captured frame; close() releases it.
package androidx.camera.core;

/**
 * CameraX's ImageProxy also gives size, format and planes.
 */
public interface c_2 extends AutoCloseable {
    @Override
    void close();

    android.graphics.Bitmap toBitmap();

    ImageInfo getImageInfo();
}

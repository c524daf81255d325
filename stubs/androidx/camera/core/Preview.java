// Stand-in for CameraX core: Preview. It shows the camera's frames on its surface provider (a PreviewView), whose
// size (getWidth, getHeight) is the size of the frames.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /**
     * CameraX's SurfaceProvider has only onSurfaceRequested and no size getters.
     */
    public interface SurfaceProvider {
        int getWidth();

        int getHeight();
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

// Stand-in for CameraX core: CameraInfo of a bound camera; getZoomState() = its zoom as LiveData.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /**
     * Only the zoom state is here; CameraX's CameraInfo also reports torch and exposure state.
     */
    LiveData<ZoomState> getZoomState();
}

// Stand-in for CameraX lifecycle: LifecycleCamera (shrunk p0.b), the camera bindToLifecycle returns; B = its use-case
// adapter, whose O is the camera control (d = setZoomRatio), cameraInfo its CameraInfo. It zooms from 1x to 4x and
// starts at 1x: the control keeps the ratio it is given, and the zoom state (LiveData) reports it.
package p0;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.MutableLiveData;

public final class b_2 {
    public final UseCaseAdapter B = new UseCaseAdapter();

    b_2() {
    }

    public static final class UseCaseAdapter {
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(1.0f));
        public final CameraControl O = new CameraControl() {
            @Override
            public void d(float zoomRatio) {
                // Any ratio is kept, even 6, though CameraX fails the call outside 1 to 4 and
                // keeps its zoom.
                zoomState.setValue(zoom(zoomRatio));
            }

            // Does nothing here, unlike CameraX.
            @Override
            public void startFocusAndMetering(FocusMeteringAction action) {
            }
        };
        public final CameraInfo cameraInfo = () -> zoomState;

        private UseCaseAdapter() {
        }
    }

    public interface CameraControl {
        void d(float zoomRatio);

        void startFocusAndMetering(FocusMeteringAction action);
    }

    private static ZoomState zoom(float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return 4.0f;
            }

            @Override
            public float getMinZoomRatio() {
                return 1.0f;
            }
        };
    }
}

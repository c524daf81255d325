// Stand-in for CameraX camera2 internals (CameraDeviceStateCallbacks): forwards a camera device's state to a platform callback.
package camera;

import android.hardware.camera2.CameraDevice;

public final class CameraCallbacks {
    public static final class StateForwarder {
        public CameraDevice.StateCallback callback;
    }
}

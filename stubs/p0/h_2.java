// Stand-in for CameraX lifecycle: ProcessCameraProvider (shrunk p0.h); b(context) = getInstance. The camera device
// cannot run here: the future fails with "no camera", and so would a bind (bindToLifecycle).
package p0;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import h0.d_2;

public final class h_2 {
    private h_2() {
    }

    public static d_2<h_2> b(Context context) {
        return d_2.failed(new IllegalStateException("No camera is available."));
    }

    public void unbindAll() {
    }

    public b_2 bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        throw new IllegalStateException("No camera is available.");
    }
}

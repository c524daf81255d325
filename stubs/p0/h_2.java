// Stand-in for CameraX lifecycle: ProcessCameraProvider (shrunk p0.h); b(context) = getInstance. The camera device
// cannot run here: the future fails with "no camera".
package p0;

import android.content.Context;

import h0.d_2;

public final class h_2 {
    private h_2() {
    }

    public static d_2<h_2> b(Context context) {
        return d_2.failed(new IllegalStateException("No camera is available."));
    }
}

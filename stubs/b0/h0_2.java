// Stand-in for CameraX core: ImageCapture (shrunk b0.h0); J = takePicture(executor, callback). Its callback is
// h0_2.d_2 = OnImageCapturedCallback (a = onCaptureSuccess, b = onError). There is no camera here, so none is made.
package b0;

import androidx.camera.core.c_2;

import java.util.concurrent.Executor;

public abstract class h0_2 {
    public abstract void J(Executor executor, d_2 callback);

    public abstract static class d_2 {
        public void a(c_2 image) {
        }

        public void b(i0_2 error) {
        }
    }
}

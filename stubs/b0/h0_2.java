// Stand-in for CameraX core: ImageCapture (shrunk b0.h0); J = takePicture(executor, callback). Its callback is
// h0_2.d_2 = OnImageCapturedCallback (a = onCaptureSuccess, b = onError). There is no camera here: a capture built
// by Builder reports the error "No camera is available." to its callback.
package b0;

import androidx.camera.core.UseCase;
import androidx.camera.core.c_2;

import java.util.concurrent.Executor;

public abstract class h0_2 extends UseCase {
    public abstract void J(Executor executor, d_2 callback);

    public static final class Builder {
        private int captureMode;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public h0_2 build() {
            return new h0_2() {
                @Override
                public void J(Executor executor, d_2 callback) {
                    executor.execute(() -> callback.b(new i0_2("No camera is available.")));
                }
            };
        }
    }

    public abstract static class d_2 {
        public void a(c_2 image) {
        }

        public void b(i0_2 error) {
        }
    }
}

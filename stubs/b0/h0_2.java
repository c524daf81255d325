// Stand-in for CameraX core: ImageCapture (shrunk b0.h0); J = takePicture(executor, callback). Its callback is
// h0_2.d_2 = OnImageCapturedCallback (a = onCaptureSuccess, b = onError). The camera looks at a blank page: a capture
// bound with a preview (see p0.h_2) hands its callback one blank (white), upright frame of the preview's size.
package b0;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.c_2;

import java.util.concurrent.Executor;

public final class h0_2 extends UseCase {
    /** The preview this capture is bound with. */
    public Preview preview;

    private h0_2() {
    }

    /**
     * Never calls b, unlike CameraX's takePicture, which reports a failed capture through onError.
     */
    public void J(Executor executor, d_2 callback) {
        Preview.SurfaceProvider surface = preview.getSurfaceProvider();
        Bitmap page = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        executor.execute(() -> callback.a(new c_2() {
            @Override
            public void close() {
            }

            @Override
            public Bitmap toBitmap() {
                return page;
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }
        }));
    }

    public static final class Builder {
        private int captureMode;

        /**
         * Stored but never read, unlike CameraX, where it sets the built capture's mode.
         */
        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public h0_2 build() {
            return new h0_2();
        }
    }

    public abstract static class d_2 {
        public void a(c_2 image) {
        }

        public void b(i0_2 error) {
        }
    }
}

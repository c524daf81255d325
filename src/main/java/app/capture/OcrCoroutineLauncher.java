package app.capture;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.y0_2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import di.n_2;

import oi.l_2;

import pi.j_2;

/**
 * Hands a recognition result to a coroutine on the view's lifecycle scope together with the
 * bitmap.
 */
public final class OcrCoroutineLauncher extends j_2 implements l_2 {

    public final CaptureCameraActivityView view;
    public final Bitmap bitmap;

    public OcrCoroutineLauncher(CaptureCameraActivityView captureCameraActivityView, Bitmap bitmap) {
        super(1);
        this.view = captureCameraActivityView;
        this.bitmap = bitmap;
    }

    @Override
    public final Object h0(Object obj) {
        jd.a_2 result = (jd.a_2) obj;
        CaptureCameraActivityView captureCameraActivityView = this.view;
        // The coroutine is started with default context and start mode; this callback returns
        // without waiting for it.
        a.a_2.C(y0_2.o(captureCameraActivityView), null, 0, new OcrRecognitionCoroutine(captureCameraActivityView, result, this.bitmap, null), 3);
        return n_2.a;
    }
}

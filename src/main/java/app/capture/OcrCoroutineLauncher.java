/*
 * Given a ShapeGroup result, launches a coroutine in the view's lifecycle scope that runs
 * OcrRecognitionCoroutine.recognize on that result and the stored bitmap. The coroutine is
 * cancelled along with that scope. invoke returns Unit at once, without waiting for recognition to
 * finish.
 */
package app.capture;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import app.shapes.ShapeGroup;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OcrCoroutineLauncher extends Lambda implements Function1 {

    public final CaptureCameraActivityView view;
    public final Bitmap bitmap;

    public OcrCoroutineLauncher(CaptureCameraActivityView captureCameraActivityView, Bitmap bitmap) {
        super(1);
        this.view = captureCameraActivityView;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        ShapeGroup result = (ShapeGroup) obj;
        CaptureCameraActivityView captureCameraActivityView = this.view;
        // EmptyCoroutineContext adds nothing to the scope's own context, and a new
        // OcrRecognitionCoroutine is built for each launch.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(captureCameraActivityView), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new OcrRecognitionCoroutine(captureCameraActivityView, result, this.bitmap).recognize(completion));
        return Unit.INSTANCE;
    }
}

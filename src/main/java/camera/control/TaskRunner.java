/*
 * Performs one of two jobs selected by kind. Kind 4 builds a preview and an image-capture use
 * case, binds them with the back camera to a CaptureCameraActivityView's lifecycle, starts focus
 * and metering at the preview centre and observes zoom state. Kind 5 hands a list of values to a
 * PDH101_NoAgrupados group store. Exceptions inside the binding step are logged, while other
 * throwables leave run unchanged through sneakyThrow.
 */
package camera.control;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.ZoomStateObserver;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import app.capture.ZoomStateViewUpdater;

/**
 * Runs one of several unrelated tasks chosen by kind. Owner and argument are cast according to
 * kind, so the constructor arguments must match it or run throws ClassCastException. Kind 4 binds
 * the camera of CaptureCameraActivityView, kind 5 loads PDH101_NoAgrupados' values; any other kind
 * does nothing.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    /**
     * For kind 4, owner is the camera provider Future and argument is the
     * CaptureCameraActivityView; for kind 5, owner is the PDH101_NoAgrupados and argument is the
     * List of values.
     */
    public final Object owner;
    public final Object argument;

    /**
     * Arguments come in the order owner, kind, argument, which differs from the field order.
     */
    public TaskRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = this.kind;
            Object obj = this.argument;
            Object obj2 = this.owner;
            switch (i) {
                case 4:
                    Future future2 = (Future) obj2;
                    CaptureCameraActivityView captureTextCameraActivityView = (CaptureCameraActivityView) obj;
                    Intrinsics.checkNotNullParameter(future2, "$cameraProviderFuture");
                    Intrinsics.checkNotNullParameter(captureTextCameraActivityView, "this$0");
                    final Preview.Builder useCaseBuilder = new Preview.Builder();
                    Preview preview = useCaseBuilder.build();
                    PreviewView previewView = captureTextCameraActivityView.previewView;
                    // This previewView check sits outside the inner try, so a null view throws
                    // UninitializedPropertyAccessException through the outer catch to run's caller
                    // rather than being logged.
                    if (previewView != null) {
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                        final b0.h0_2.Builder captureBuilder = new b0.h0_2.Builder();
                        // The built use case is stored in imageCapture before binding, because
                        // bindToLifecycle below reads it from that field.
                        captureBuilder.setCaptureMode(0);
                        captureTextCameraActivityView.imageCapture = captureBuilder.build();
                        CameraSelector backCamera = CameraSelector.DEFAULT_BACK_CAMERA;
                        Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");
                        try {
                            // get() blocks if the provider future is not done yet; a failure (no
                            // camera) is logged below, as a failed binding is.
                            p0.h_2 cameraProvider = (p0.h_2) future2.get();
                            // unbindAll runs before bindToLifecycle, which takes the activity as
                            // lifecycle owner with the back camera, the preview and imageCapture;
                            // its result goes into the activity's camera field, which the focus
                            // and zoom steps read.
                            cameraProvider.unbindAll();
                            captureTextCameraActivityView.camera = cameraProvider.bindToLifecycle(captureTextCameraActivityView, backCamera, preview, captureTextCameraActivityView.imageCapture);
                            PreviewView previewView2 = captureTextCameraActivityView.previewView;
                            if (previewView2 != null) {
                                MeteringPointFactory meteringPointFactory = previewView2.getMeteringPointFactory();
                                Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "getMeteringPointFactory(...)");
                                PreviewView previewView3 = captureTextCameraActivityView.previewView;
                                // Inside this try, a null previewView or camera throws
                                // UninitializedPropertyAccessException, a RuntimeException, so the
                                // catch below logs it instead of letting it leave run.
                                if (previewView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("previewView");
                                    throw null;
                                }
                                // The metering point is the view centre: a 1080 by 1920 view gives
                                // (540.0, 960.0).
                                float width = previewView3.getWidth() / 2.0f;
                                PreviewView previewView4 = captureTextCameraActivityView.previewView;
                                if (previewView4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("previewView");
                                    throw null;
                                }
                                MeteringPoint meteringPoint = meteringPointFactory.createPoint(width, previewView4.getHeight() / 2.0f);
                                FocusMeteringAction.Builder focusBuilder = new FocusMeteringAction.Builder(meteringPoint);
                                FocusMeteringAction zoomTapToFocusAction = focusBuilder.build();
                                p0.b_2 cameraRef = captureTextCameraActivityView.camera;
                                if (cameraRef != null) {
                                    // Focus and metering start before the zoom observer is
                                    // registered, and both go through the camera stored by the
                                    // binding.
                                    cameraRef.B.O.startFocusAndMetering(zoomTapToFocusAction);
                                    p0.b_2 cameraRef2 = captureTextCameraActivityView.camera;
                                    if (cameraRef2 != null) {
                                        LiveData<ZoomState> zoomStateLiveData = cameraRef2.B.cameraInfo.getZoomState();
                                        Intrinsics.checkNotNullExpressionValue(zoomStateLiveData, "getZoomState(...)");
                                        ZoomStateViewUpdater zoomStateViewUpdater = new ZoomStateViewUpdater(captureTextCameraActivityView);
                                        // The observer is tied to the activity's lifecycle and
                                        // wraps a ZoomStateViewUpdater for the same activity.
                                        zoomStateLiveData.observe(captureTextCameraActivityView, new ZoomStateObserver(zoomStateViewUpdater));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("camera");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("camera");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("previewView");
                            throw null;
                        } catch (Exception exc) {
                            // Any Exception from get, binding, focus or observing ends the job
                            // after this log entry; nothing is rethrown.
                            Log.e("CameraX", "Error al enlazar la cámara", exc);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("previewView");
                    throw null;
                case 5:
                    PDH101_NoAgrupados noAgrupadoPuntualmente = (PDH101_NoAgrupados) obj2;
                    List list = (List) obj;
                    // The list and the activity's mainHandler are passed to groupStore.loadValues
                    // with the list as given.
                    noAgrupadoPuntualmente.groupStore.loadValues(list, noAgrupadoPuntualmente.mainHandler);
                    return;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as is; sneakyThrow's return type lets this be written as a
            // throw statement, so the compiler sees the branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from Future.get) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check happens and the original object,
        // checked or not, is thrown.
        throw (T) thrown;
    }
}

package camera.control;

import app.util.AppState;

import android.app.job.JobParameters;
import android.content.Context;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;

import camera.core.CameraSelector;
import camera.core.FocusAction;
import camera.core.ImageAnalysis;
import camera.core.MeteringPoint;
import camera.core.MeteringPointFactory;
import camera.core.Preview;
import camera.core.ZoomState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.y0_2;

import camera.capture.CaptureSession;
import camera.capture.FutureTransform;
import camera.capture.TakePictureCallback;
import camera.capture.TakePictureRequest;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView$ObserverAdapter;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import camera.executors.CallbackExecutor;
import camera.futures.FutureChain;
import camera.futures.Futures;
import camera.impl.CameraInfoInternal;
import camera.impl.CameraInternal;
import camera.impl.ConfigChecks;
import camera.impl.Observable;
import camera.impl.OptionsBundle;
import camera.impl.OutputConfig;
import camera.impl.PreviewConfig;
import camera.impl.StateObservable;
import camera.lifecycle.CameraProvider;
import camera.lifecycle.LifecycleCamera;
import camera.preview.StreamStartCallback;
import camera.preview.StreamStartTransform;
import camera.preview.StreamStateResolver;
import camera.utils.ThreadChecks;

import concurrent.CallbackFutureAdapter;

import futures.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import runtime.KotlinIntrinsics;

import app.capture.ZoomStateViewUpdater;

import app.runnables.SimpleRouter;

import app.voice3.VoiceCommands;

/**
 * Runs one of several unrelated tasks chosen by kind. Owner and argument are cast according to
 * kind, so the constructor arguments must match it or run throws ClassCastException. Every kind
 * outside 0 to 5, negatives included, falls to the default branch.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;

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
                case 0:
                    ((Camera2Control) obj2).updateCompleter((CallbackFutureAdapter.Completer) obj);
                    return;
                case 1:
                    CaptureSession captureSession = (CaptureSession) obj2;
                    androidx.camera.core.c_2 capturedImage = (androidx.camera.core.c_2) obj;
                    TakePictureCallback pictureCallback = (TakePictureCallback) captureSession.callback;
                    pictureCallback.getClass();
                    // The callback state is touched only on the main thread.
                    ThreadChecks.checkMainThread();
                    // Results for an aborted request are ignored.
                    if (!pictureCallback.aborted) {
                        // The capture future must already be done, because the final result may
                        // not be reported before the capture itself. checkState throws if that
                        // order is broken.
                        AppState.checkState("onImageCaptured() must be called before onFinalResult()", pictureCallback.captureFuture.isDone());
                        pictureCallback.markComplete();
                        TakePictureRequest pictureRequest = pictureCallback.request;
                        // The image goes to the request's own executor, so the request's callback
                        // runs there and not on the main thread.
                        pictureRequest.getExecutor().execute(new SimpleRouter(pictureRequest, 2, capturedImage));
                    }
                    return;
                case 2:
                    Observable.ObserverWrapper observerWrapper = (Observable.ObserverWrapper) obj2;
                    Observable.Result stateResult = (Observable.Result) obj;
                    // Kind 2 forwards a state only while the wrapper is active. Results queued
                    // after it was deactivated are dropped.
                    if (observerWrapper.active.get()) {
                        Throwable error = stateResult.error;
                        int hasValue = error == null ? 1 : 0;
                        PreviewView.StreamState idle = PreviewView.StreamState.IDLE;
                        StateObservable.Observer observer = observerWrapper.observer;
                        // A result carries either a value or an error. hasValue is 1 exactly when
                        // there is no error.
                        if (hasValue != 0) {
                            if ((error == null ? 1 : 0) == 0) {
                                throw new IllegalStateException("Result contains an error. Does not contain a value.");
                            }
                            androidx.camera.view.a_2 streamObserver = (androidx.camera.view.a_2) observer;
                            streamObserver.getClass();
                            CameraInternal.State state = (CameraInternal.State) stateResult.value;
                            // Closing and released states reset the stream to IDLE and cancel any
                            // pending start future. Open, opening and pending-open states start
                            // one.
                            if (state != CameraInternal.State.CLOSING && state != CameraInternal.State.CLOSED
                                    && state != CameraInternal.State.RELEASING && state != CameraInternal.State.RELEASED) {
                                if ((state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN
                                        || state == CameraInternal.State.PENDING_OPEN) && !streamObserver.f) {
                                    streamObserver.a(idle);
                                    ArrayList arrayList = new ArrayList<>();
                                    CameraInfoInternal cameraInfo = streamObserver.a;
                                    // The stream stays IDLE while the start chain runs. Transforms
                                    // and the completion listener run on the CallbackExecutor from
                                    // y0_2.l().
                                    FutureChain streamFuture = Futures.transform(FutureChain.from(CallbackFutureAdapter.getFuture(new StreamStateResolver(cameraInfo, streamObserver, arrayList)))
                                            .transformAsync(new StreamStartTransform(streamObserver), y0_2.l()), new FutureTransform(2, streamObserver), y0_2.l());
                                    streamObserver.e = streamFuture;
                                    StreamStartCallback startCallback = new StreamStartCallback(cameraInfo, streamObserver, arrayList);
                                    CallbackExecutor callbackExecutor = y0_2.l();
                                    streamFuture.addListener(new Futures.CallbackListener<>(streamFuture, startCallback), callbackExecutor);
                                    streamObserver.f = true;
                                }
                            } else {
                                streamObserver.a(idle);
                                if (streamObserver.f) {
                                    streamObserver.f = false;
                                    Future pendingFuture = streamObserver.e;
                                    if (pendingFuture != null) {
                                        // cancel(false) lets a step that is already running finish
                                        // instead of interrupting it.
                                        pendingFuture.cancel(false);
                                        streamObserver.e = null;
                                    }
                                }
                            }
                        } else {
                            // On error, any pending start future is cancelled and the stream reset
                            // to IDLE, whatever the state was before.
                            error.getClass();
                            androidx.camera.view.a_2 failedObserver = (androidx.camera.view.a_2) observer;
                            Future failedFuture = failedObserver.e;
                            if (failedFuture != null) {
                                failedFuture.cancel(false);
                                failedObserver.e = null;
                            }
                            failedObserver.a(idle);
                        }
                    }
                    return;
                case 3:
                    int schedulerValue = JobInfoSchedulerService.z;
                    ((JobInfoSchedulerService) obj2).jobFinished((JobParameters) obj, false);
                    return;
                case 4:
                    Future future2 = (ListenableFuture) obj2;
                    CaptureCameraActivityView captureTextCameraActivityView = (CaptureCameraActivityView) obj;
                    int requestCode = CaptureCameraActivityView.REQUEST_CODE;
                    KotlinIntrinsics.checkParameterNotNull(future2, "$cameraProviderFuture");
                    KotlinIntrinsics.checkParameterNotNull(captureTextCameraActivityView, "this$0");
                    // get() blocks if the provider future is not done yet. A failure is rethrown
                    // unchecked through sneakyThrow.
                    CameraProvider cameraProvider = (CameraProvider) future2.get();
                    final Preview.Builder useCaseBuilder = new Preview.Builder();
                    PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(useCaseBuilder.options));
                    ConfigChecks.validate(previewConfig);
                    Preview preview = new Preview(previewConfig);
                    PreviewView previewView = captureTextCameraActivityView.previewView;
                    if (previewView != null) {
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                        final ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                        analysisBuilder.options.insertOption(OutputConfig.OPTION_MODE, 0);
                        captureTextCameraActivityView.imageAnalysis = analysisBuilder.build();
                        CameraSelector backCamera = CameraSelector.DEFAULT_BACK_CAMERA;
                        KotlinIntrinsics.checkExpressionNotNull(backCamera, "DEFAULT_BACK_CAMERA");
                        try {
                            // Unbinding everything first keeps the new binding from adding to an
                            // earlier one.
                            cameraProvider.unbindAll();
                            captureTextCameraActivityView.camera = cameraProvider.bindToLifecycle(captureTextCameraActivityView, backCamera, preview, captureTextCameraActivityView.imageAnalysis);
                            PreviewView previewView2 = captureTextCameraActivityView.previewView;
                            if (previewView2 != null) {
                                MeteringPointFactory meteringPointFactory = previewView2.getMeteringPointFactory();
                                KotlinIntrinsics.checkExpressionNotNull(meteringPointFactory, "getMeteringPointFactory(...)");
                                PreviewView previewView3 = captureTextCameraActivityView.previewView;
                                if (previewView3 == null) {
                                    KotlinIntrinsics.throwUninitialized("previewView");
                                    throw null;
                                }
                                // The focus point is the view centre, so a 1080x1920 view gives
                                // (540, 960). Before layout both sizes are 0 and the point is the
                                // top-left corner.
                                float width = previewView3.getWidth() / 2.0f;
                                PreviewView previewView4 = captureTextCameraActivityView.previewView;
                                if (previewView4 == null) {
                                    KotlinIntrinsics.throwUninitialized("previewView");
                                    throw null;
                                }
                                MeteringPoint meteringPoint = meteringPointFactory.createPoint(width, previewView4.getHeight() / 2.0f);
                                FocusAction.Builder focusBuilder = new FocusAction.Builder(meteringPoint);
                                FocusAction zoomTapToFocusAction = new FocusAction(focusBuilder);
                                LifecycleCamera cameraRef = captureTextCameraActivityView.camera;
                                if (cameraRef != null) {
                                    cameraRef.useCaseAdapter.cameraControl.startFocus(zoomTapToFocusAction);
                                    LifecycleCamera cameraRef2 = captureTextCameraActivityView.camera;
                                    if (cameraRef2 != null) {
                                        LiveData<ZoomState> zoomStateLiveData = cameraRef2.useCaseAdapter.cameraInfo.getZoomState();
                                        KotlinIntrinsics.checkExpressionNotNull(zoomStateLiveData, "getZoomState(...)");
                                        ZoomStateViewUpdater zoomStateViewUpdater = new ZoomStateViewUpdater(captureTextCameraActivityView);
                                        // The observer is tied to the activity's lifecycle, so
                                        // zoom updates stop once the activity is destroyed.
                                        zoomStateLiveData.observe(captureTextCameraActivityView, new CaptureCameraActivityView$ObserverAdapter(zoomStateViewUpdater));
                                        return;
                                    }
                                    KotlinIntrinsics.throwUninitialized("camera");
                                    throw null;
                                }
                                KotlinIntrinsics.throwUninitialized("camera");
                                throw null;
                            }
                            KotlinIntrinsics.throwUninitialized("previewView");
                            throw null;
                        } catch (Exception exc) {
                            Log.e("CameraX", "Error al enlazar la cámara", exc);
                            return;
                        }
                    }
                    KotlinIntrinsics.throwUninitialized("previewView");
                    throw null;
                case 5:
                    PDH101_NoAgrupados noAgrupadoPuntualmente = (PDH101_NoAgrupados) obj2;
                    List list = (List) obj;
                    noAgrupadoPuntualmente.suggestionList.update(list, noAgrupadoPuntualmente.mainHandler);
                    return;
                default:
                    // Default: initializes VoiceCommands with the given Context.
                    VoiceCommands voiceCommands = (VoiceCommands) obj2;
                    Context context = (Context) obj;
                    voiceCommands.getClass();
                    VoiceCommands.initialize(context);
                    return;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves run unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from Future.get) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

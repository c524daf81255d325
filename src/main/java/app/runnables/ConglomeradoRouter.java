package app.runnables;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.executor.CalculationCallback;
import app.executor.CalculationCallback$Completer;
import app.voice3.VoiceCommands;
import app.navigation.VoiceCommandRegistry;
import app.listeners3.TrimFunction;
import app.listeners3.StringArrayFactory;
import app.anova.results.StringArrayAllocator;
import app.listeners.DelayedTask;
import app.stats.navigation.NavigationHandlers;

import cameracore.CaptureCallbacks;
import cameracore.CapturedImage;
import cameracore.ImageStage;
import cameracore.PreviewUseCase;
import cameracore.SurfaceRequest;
import capture.CaptureRequestCallbacks;
import checks.StateChecks;
import compat.SessionCompat;
import distribution.ContinuaNavigator;
import processing.CompletionTask;
import processing.GlRenderer;
import processing.QueuedTask;
import processing.SurfaceProcessor;
import processing.SurfaceReleaseCallback;
import usecases.UseCaseAttachments;

/** Runs one of several deferred actions, selected by {@link #caseId}. */
public final class ConglomeradoRouter implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object argument;

    public ConglomeradoRouter(Object owner, int caseId, Object argument) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // caseId decides both the action and the runtime types of owner and argument; a mismatched
        // pair fails with ClassCastException.
        switch (this.caseId) {
            case 0:
                // Detaches only those listed use cases that are currently attached; names that are
                // not attached are skipped and not logged.
                CameraController camera = (CameraController) this.owner;
                Collection collection = (List) this.argument;
                camera.getClass();
                ArrayList detachedNames = new ArrayList();
                Iterator iterator = collection.iterator();
                boolean previewDetached = false;
                while (iterator.hasNext()) {
                    CameraController.UseCaseInfo useCase = (CameraController.UseCaseInfo) iterator.next();
                    if (camera.useCaseAttachments.isAttached(useCase.getName())) {
                        UseCaseAttachments attachments = camera.useCaseAttachments;
                        String useCaseName = useCase.getName();
                        attachments.entries.remove(useCaseName);
                        detachedNames.add(useCase.getName());
                        if (useCase.getUseCaseType() == PreviewUseCase.class) {
                            previewDetached = true;
                        }
                    }
                }
                // Nothing further happens when none of the listed use cases was attached.
                if (!detachedNames.isEmpty()) {
                    StringBuilder message = new StringBuilder("Use cases [");
                    message.append(TextUtils.join(", ", detachedNames));
                    message.append("] now DETACHED for camera");
                    camera.debugLog(message.toString(), null);
                    // The preview target is cleared only when a preview use case was among those
                    // detached.
                    if (previewDetached) {
                        camera.cameraControls.previewControl.target = null;
                    }
                    camera.refreshAttachments();
                    // With no active entries the repeating request is turned off; otherwise the
                    // capture session is rebuilt for those that remain.
                    if (camera.useCaseAttachments.getActiveEntries().isEmpty()) {
                        camera.cameraControls.repeatingControl.enabled = false;
                    } else {
                        camera.updateCaptureSession();
                    }
                    // When nothing stays attached the camera is closed, and the next state depends
                    // on the current state's ordinal.
                    if (camera.useCaseAttachments.getAttachedEntries().isEmpty()) {
                        camera.cameraControls.finishUpdate();
                        camera.resetSession();
                        camera.cameraControls.setActive(false);
                        camera.captureSession = camera.newCaptureSession();
                        camera.debugLog("Closing camera.", null);
                        int stateIndex = StateIndex.ordinal(camera.state);
                        // Ordinal 1 requires no open device and sets state 1. Ordinals 3 and 4
                        // move to state 6 and finish the close. Ordinals 2 and 6 first cancel a
                        // pending reopen. Any other ordinal only logs.
                        if (stateIndex != 1) {
                            if (stateIndex != 2) {
                                if (stateIndex == 3 || stateIndex == 4) {
                                    camera.setState(6);
                                    camera.finishClose();
                                    return;
                                }
                                if (stateIndex != 6) {
                                    camera.debugLog("close() ignored due to being in state: "
                                            .concat(com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2.g(camera.state)), null);
                                    return;
                                }
                            }
                            boolean cancelled = camera.pendingReopen.cancel();
                            camera.setState(6);
                            // closeInternal runs only when the pending reopen was actually
                            // cancelled, and the camera must then be idle.
                            if (cancelled) {
                                StateChecks.checkState(null, camera.isIdle());
                                camera.closeInternal();
                                return;
                            }
                            return;
                        }
                        boolean noDevice = camera.cameraDevice == null;
                        StateChecks.checkState(null, noDevice);
                        camera.setState(1);
                        return;
                    }
                    // Reached only while some use case is still attached; a camera whose state
                    // equals 4 is then reopened.
                    camera.refreshRepeating();
                    camera.resetSession();
                    if (camera.state == 4) {
                        camera.reopen();
                    }
                    return;
                }
                return;
            case 1:
                SessionCompat.CallbackWrapper wrapper = (SessionCompat.CallbackWrapper) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.argument;
                wrapper.callback.onReady(session);
                return;
            case 2:
                androidx.camera.core.e_2 first = (androidx.camera.core.e_2) this.owner;
                androidx.camera.core.e_2 second = (androidx.camera.core.e_2) this.argument;
                ImageStage.Config defaultConfig = ImageStage.DEFAULT_CONFIG;
                first.c();
                // first is always processed; second is optional and may be null.
                if (second != null) {
                    second.c();
                    return;
                }
                return;
            case 3:
                CaptureRequestCallbacks request = (CaptureRequestCallbacks) this.owner;
                CapturedImage image = (CapturedImage) this.argument;
                boolean hasImageCallback = request.getImageCallback() != null;
                boolean hasFileCallback = request.getFileCallback() != null;
                // Exactly one of the image and file callbacks must be set. An image callback gets
                // the image, a file callback gets onSaved, and any other mix throws
                // IllegalStateException.
                if (hasImageCallback && !hasFileCallback) {
                    CaptureCallbacks.ImageCallback imageCallback = request.getImageCallback();
                    Objects.requireNonNull(imageCallback);
                    imageCallback.onImageCaptured(image);
                    return;
                }
                if (!hasFileCallback || hasImageCallback) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                CaptureCallbacks.FileCallback fileCallback = request.getFileCallback();
                Objects.requireNonNull(fileCallback);
                fileCallback.onSaved();
                return;
            case 4:
                SurfaceProcessor processor = (SurfaceProcessor) this.owner;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                processor.surfaceCount++;
                GlRenderer renderer = processor.glRenderer;
                // The renderer must be initialized and current before a texture is created from
                // its texture id.
                renderer.checkInitialized(true);
                renderer.makeCurrent();
                SurfaceTexture texture = new SurfaceTexture(renderer.textureId);
                // The buffer size follows the requested resolution, so frames arrive at that size.
                texture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
                Surface surface = new Surface(texture);
                surfaceRequest.provideSurface(surface, processor.executor, new SurfaceReleaseCallback(processor, texture, surface));
                // The listener is attached after the surface has been provided; frame callbacks
                // arrive on processor.handler.
                texture.setOnFrameAvailableListener(processor, processor.handler);
                return;
            default:
                // Reached for caseId 5 and for any id not listed, not only for ids above 11.
                NavigationHandlers navigationHandlers = (NavigationHandlers) this.owner;
                Context navigationContext = (Context) this.argument;
                navigationHandlers.getClass();
                NavigationHandlers.closeWithFade(navigationContext);
                return;
            case 6:
                Runnable task = (Runnable) this.owner;
                CalculationCallback.Completion completion = (CalculationCallback.Completion) this.argument;
                // A normal return sets a null result and a thrown Exception is passed on as the
                // error; Throwables that are not Exceptions propagate uncaught.
                try {
                    task.run();
                    ((CalculationCallback$Completer) completion).this$0.setResult(null);
                } catch (Exception e) {
                    ((CalculationCallback$Completer) completion).this$0.setError(e);
                }
                return;
            case 7:
                PDH101_AgrupadoPuntualmente puntualmente = (PDH101_AgrupadoPuntualmente) this.owner;
                String puntualValues = (String) this.argument;
                int puntualMode = PDH101_AgrupadoPuntualmente.MODE_DEFAULT;
                puntualmente.getClass();
                // An empty string posts an extra task, but parsing below still runs. Split with
                // limit -1 keeps empty items, so "" gives one empty item and "1,,2," gives four.
                boolean puntualEmpty = puntualValues.isEmpty();
                Handler puntualHandler = puntualmente.mainHandler;
                if (puntualEmpty) {
                    puntualHandler.post(new QueuedTask(5, puntualmente));
                }
                String[] puntualItems = (String[]) Arrays.stream(puntualValues.split(",", -1)).map(new TrimFunction(1)).toArray(new StringArrayFactory(1));
                puntualmente.config.loadValues(Arrays.asList(puntualItems), puntualHandler);
                // Posted after loadValues has been called, so on the handler it runs after
                // anything posted before it.
                puntualHandler.post(new CompletionTask(2));
                return;
            case 8:
                PDH101_NoAgrupados agrupados = (PDH101_NoAgrupados) this.owner;
                String agrupadosValues = (String) this.argument;
                int agrupadosMode = PDH101_NoAgrupados.MODE_DEFAULT;
                agrupados.getClass();
                // Same flow as case 7: an empty input posts a task and parsing still follows, with
                // limit -1 keeping trailing empty items.
                boolean agrupadosEmpty = agrupadosValues.isEmpty();
                Handler agrupadosHandler = agrupados.mainHandler;
                if (agrupadosEmpty) {
                    agrupadosHandler.post(new MenuAction(8, agrupados));
                }
                String[] agrupadosItems = (String[]) Arrays.stream(agrupadosValues.split(",", -1)).map(new TrimFunction(0)).toArray(new StringArrayAllocator(1));
                agrupados.config.loadValues(Arrays.asList(agrupadosItems), agrupadosHandler);
                agrupadosHandler.post(new DelayedTask(0));
                return;
            case 9:
                VoiceCommandRegistry registry = (VoiceCommandRegistry) this.owner;
                Context registryContext = (Context) this.argument;
                registry.getClass();
                VoiceCommandRegistry.openEstratificadoEstimate(registryContext, "EstimarMediaPoblacional");
                return;
            case 10:
                ContinuaNavigator navigator = (ContinuaNavigator) this.owner;
                Context navigatorContext = (Context) this.argument;
                navigator.getClass();
                // The context must be a PDH103_DistribucionContinua, or the cast throws.
                Activity activity = (PDH103_DistribucionContinua) navigatorContext;
                activity.finish();
                // Called right after finish() so the closing transition uses the platform fade
                // animations.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 11:
                VoiceCommands voiceCommands = (VoiceCommands) this.owner;
                Context voiceContext = (Context) this.argument;
                voiceCommands.getClass();
                VoiceCommands.finishWithFade(voiceContext);
                return;
        }
    }
}

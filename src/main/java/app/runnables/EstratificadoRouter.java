package app.runnables;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.executor.CalculationCallback;
import app.executor.CalculationCallback$Completer;
import app.voice3.VoiceCommands;
import app.navigation.VoiceCommandRegistry;
import app.stats.navigation.NavigationHandlers;

import cameracore.CaptureCallbacks;
import capture.CaptureRequestCallbacks;
import crashdata.Report;
import logging.LogTags;
import reports.ReportSender;
import sending.DefaultTransport;
import sending.SendContext;
import sending.SendRuntime;
import transport.Priority;
import transport.Transport;

/** Runs one of several deferred actions, selected by {@link #caseId}. */
public final class EstratificadoRouter implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object argument;

    public EstratificadoRouter(Object owner, int caseId, Object argument) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // caseId fixes the runtime types of owner and argument; 7 and any other unlisted id reach
        // the default branch.
        switch (this.caseId) {
            case 0:
                CameraController camera = (CameraController) this.owner;
                List list = (List) this.argument;
                CameraControls controls = camera.cameraControls;
                // finishUpdate runs even when applyUseCases throws, so the update is always
                // closed.
                try {
                    camera.applyUseCases(list);
                    return;
                } finally {
                    controls.finishUpdate();
                }
            case 1:
                CaptureSession captureSession = (CaptureSession) this.owner;
                SessionHandle sessionHandle = (SessionHandle) this.argument;
                SessionRepository repository = captureSession.repository;
                // The session is removed from both lists under the repository lock, while the
                // callbacks below run outside the lock.
                synchronized (repository.lock) {
                    repository.activeSessions.remove(captureSession);
                    repository.closingSessions.remove(captureSession);
                }
                captureSession.handleClosed(sessionHandle);
                // The callback must be set; a null callback throws here, after handleClosed has
                // already run.
                Objects.requireNonNull(captureSession.callback);
                captureSession.callback.onClosed(sessionHandle);
                return;
            case 2:
                CaptureRequestCallbacks request = (CaptureRequestCallbacks) this.owner;
                CaptureCallbacks.CaptureError error = (CaptureCallbacks.CaptureError) this.argument;
                CaptureCallbacks.FileCallback fileCallback = request.getFileCallback();
                Objects.requireNonNull(fileCallback);
                // Both the file callback and the error must be non-null, even though only onFailed
                // is called.
                Objects.requireNonNull(error);
                fileCallback.onFailed();
                return;
            case 3:
                Runnable task = (Runnable) this.owner;
                CalculationCallback.Completion completion = (CalculationCallback.Completion) this.argument;
                // A normal return sets no result here; only a thrown Exception is passed to the
                // completion.
                try {
                    task.run();
                } catch (Exception e) {
                    ((CalculationCallback$Completer) completion).this$0.setError(e);
                }
                return;
            case 4:
                ReportSender sender = (ReportSender) this.owner;
                CountDownLatch latch = (CountDownLatch) this.argument;
                sender.getClass();
                try {
                    Transport<Report> transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    // The upload is forced at HIGHEST priority only through DefaultTransport;
                    // other transports just log a warning when level 5 (WARN) is loggable.
                    if (transport instanceof DefaultTransport) {
                        SendContext sendContext = ((DefaultTransport) transport).baseContext.withPriority(priority);
                        SendRuntime.getInstance().uploader.upload(sendContext, 1);
                    }
                    else {
                        String tag = LogTags.makeTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // The latch counts down after success or after an SQLException; any other
                // exception escapes before this line.
                latch.countDown();
                return;
            case 5:
                VoiceCommandRegistry registry = (VoiceCommandRegistry) this.owner;
                Context registryContext = (Context) this.argument;
                registry.getClass();
                VoiceCommandRegistry.openEstratificadoEstimate(registryContext, "EstimarTotalPoblacional");
                return;
            case 6:
                VoiceCommands voiceCommands = (VoiceCommands) this.owner;
                Context voiceContext = (Context) this.argument;
                voiceCommands.getClass();
                VoiceCommands.notifyActivityClosed(voiceContext);
                return;
            default:
                NavigationHandlers navigationHandlers = (NavigationHandlers) this.owner;
                Context navigationContext = (Context) this.argument;
                navigationHandlers.getClass();
                NavigationHandlers.navigate(navigationContext);
                return;
        }
    }
}

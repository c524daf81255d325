package app.runnables;

import android.os.Handler;

import app.stats.graphs.FormulaDialogRunnable;
import app.stats.graphs.GraphData;

import cameraconfig.UseCaseSession;
import cameraconfig.UseCaseSettings;

import datarows.StatRow;

public final class ActionRunnable implements Runnable {
    public final Object callback;
    public final Object extra;
    public final Object name;
    // 0 resets a camera use case, any other value posts a formula dialog
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i9) {
        this.kind = i9;
        this.target = obj;
        this.name = obj2;
        this.callback = obj3;
        this.extra = obj4;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object extraArg = this.extra;
        Object callbackArg = this.callback;
        Object nameArg = this.name;
        Object targetArg = this.target;
        // Fields are cast per kind: 0 expects a camera controller, a name string, a session and
        // settings; others expect graph data, a handler, a bottom sheet and a row.
        switch (currentKind) {
            case 0:
                final CameraController camera = (CameraController) targetArg;
                camera.log("Use case " + ((String) nameArg) + " RESET", null);
                camera.attachState.updateUseCase((String) nameArg, (UseCaseSession) callbackArg, (UseCaseSettings) extraArg);
                camera.syncUseCases();
                camera.resetSession();
                camera.updateSessionConfig();
                // The session is reopened only when the controller is in state 4, after the config
                // has been rebuilt.
                if (camera.state == 4) {
                    camera.openSession();
                }
                return;
            default:
                final GraphData graphData = (GraphData) targetArg;
                ((Handler) nameArg).post(new FormulaDialogRunnable(graphData, (com.google.android.material.bottomsheet.b_2) callbackArg, (StatRow) extraArg));
                return;
        }
    }
}

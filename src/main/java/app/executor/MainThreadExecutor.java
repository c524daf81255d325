/*
 * Runs submitted Runnables on the Android main thread through one shared Handler on the main
 * looper.
 */
package app.executor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Implementación singleton de Executor para el hilo principal
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @SuppressLint("ThreadPoolCreation")
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Queues the command, so execute returns before it runs.
        MAIN_HANDLER.post(command);
    }
}

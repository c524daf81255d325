/*
 * Singleton that queues rendering work onto one background thread, so renders run one at a time in
 * submission order; mainHandler is bound to the main looper for work that must reach the UI
 * thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import app.executor.RenderTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.noties.jlatexmath.JLatexMathDrawable;

public final class BackgroundRenderer {
    public interface RenderCallback {
        void onRendered(JLatexMathDrawable drawable);
    }

    public static final BackgroundRenderer INSTANCE = new BackgroundRenderer();

    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void render(String html, RenderCallback callback) {
        // A shut-down executor rejects tasks, so a fresh one replaces it.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new RenderTask(this, html, callback, 1));
    }

}

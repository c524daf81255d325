/*
 * When enabled, wraps a FetchTask for the stored host and settings in a TaskRunnable and submits
 * it to the host's own executor. call() returns null at once without waiting, and does nothing
 * when enabled is false.
 */
package app.analytics2;

import app.crashlytics.FetchTask;
import app.crashlytics.TaskExecutors;
import app.crashlytics.TaskHost;
import app.crashlytics.TaskRunnable;
import app.settings.Settings;
import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConditionalTask implements Callable {
    public final TaskHost target;
    public final boolean enabled;
    public final Settings settings;

    public ConditionalTask(boolean enabled, TaskHost target, Settings settings) {
        this.enabled = enabled;
        this.target = target;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            TaskHost target = this.target;
            Settings settings = this.settings;
            FetchTask task = new FetchTask(target, settings);
            ExecutorService executorService = TaskExecutors.executorService;
            // The completion source is created here and handed only to the runnable; call() does
            // not return it, so the caller cannot see the task's outcome through it.
            TaskCompletionSource completionSource = new TaskCompletionSource();

            Executor executor = target.executor;
            TaskRunnable runnable = new TaskRunnable(task, executor, completionSource, 0);
            executor.execute(runnable);
        }

        return null;
    }
}

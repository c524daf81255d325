/*
 * Pairs the given executor with its own new TaskBuffer and a pending flag that starts false.
 */
package app.runnables;

import executors.TaskExecutor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    public boolean pending = false;
    public final Executor executor;
    public final TaskBuffer buffer = new TaskBuffer();

    // the source is accepted but not stored
    public ExecutorHolder(TaskSource buf, TaskExecutor executor) {
        this.executor = executor;
    }
}

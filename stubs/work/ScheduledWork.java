// Stand-in for a library's scheduled work item whose execute() R8 merged into app.dispatch.ResetAction 1.
package work;

public interface ScheduledWork {
    void execute();
}

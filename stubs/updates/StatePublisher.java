// Stand-in for a library's state publisher merged by R8 into app.dispatch.DelayedRunnable 3: marked dirty, then refreshed.
package updates;

public abstract class StatePublisher {
    public boolean dirty;

    public abstract void refresh();
}

// Stand-in for a library's closable resource whose close() R8 merged into app.dispatch.DispatchRunnable 4.
package resources;

public interface ClosableHandle {
    void close();
}

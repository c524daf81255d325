// Stand-in for Play services' shared background executor, whose static field a merged Tasks continuation reads (app.runnables.ResultDisplayListener).
package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}

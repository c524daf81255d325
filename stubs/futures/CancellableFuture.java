// Stand-in for the ListenableFuture that CameraX hands out (merged by R8 into app.dispatch.DelayedRunnable 2, which cancels it).
package futures;

import java.util.concurrent.Future;

public interface CancellableFuture<V> extends Future<V> {
}

/*
 * Executor that hands each runnable to the A executor held by the singleton's z helper.
 */
package o;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        c_2.G().z.A.execute(runnable);
    }
}

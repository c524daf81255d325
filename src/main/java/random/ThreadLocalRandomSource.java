/*
 * A Kotlin platform Random backed by the calling thread's ThreadLocalRandom, fetched on every call
 * rather than stored, so each thread draws from its own generator.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

/** Thread-local {@link Random}. */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final int nextInt(int from, int until) {
        // The upper bound is exclusive: nextInt(0, 3) yields 0, 1 or 2.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}

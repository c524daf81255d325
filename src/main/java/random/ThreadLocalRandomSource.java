package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.RandomSourceBase;

/** Thread-local {@link Random}. */
public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final int nextInt(int from, int until) {
        // The upper bound is exclusive; from must be below until or ThreadLocalRandom throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // The value is returned as is, with no extra wrapping.
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}

/*
 * Helpers for building ComposableLambdaImpl instances, plus a state-equivalence check and a hash
 * shift. rememberComposableLambda reuses the instance read back from the composer and installs the
 * new block on every call. createComposableLambda always builds a fresh instance without touching
 * a composer.
 */
package compose.runtime.locals

import k1.f2_2
import k1.g2_2
import k1.i_2
import pi.j_2

fun rememberComposableLambda(composer: i_2, key: Int, block: j_2): ComposableLambdaImpl {
    composer.d(key)
    var o = composer.f()
    // A new instance is created and stored with t only when the value read equals i_2.a_2.a;
    // otherwise the instance already read is cast and reused.
    if (o == i_2.a_2.a) {
        o = ComposableLambdaImpl(key, true)
        composer.t(o)
    }
    val composableLambdaImpl = o as ComposableLambdaImpl
    composableLambdaImpl.f(block)
    composer.y()
    return composableLambdaImpl
}

fun createComposableLambda(key: Int, block: j_2, tracked: Boolean): ComposableLambdaImpl {
    val composableLambdaImpl = ComposableLambdaImpl(key, tracked)
    composableLambdaImpl.f(block)
    return composableLambdaImpl
}

fun areEquivalentStates(first: f2_2?, second: f2_2?): Boolean {
    val equals = if (first != null) {
        if (first !is g2_2 || second !is g2_2) {
            false
        } else {
            val anchor = first.c
            // Anchors are compared only when first has a b, a non-null anchor c whose a is not
            // Integer.MIN_VALUE, and second is a different instance; every other case counts as
            // equivalent.
            if (first.b != null && anchor != null && anchor.a != Integer.MIN_VALUE && first != second) {
                first.c == second.c
            } else {
                true
            }
        }
    } else {
        true
    }
    return equals
}

/**
 * Example: i2 = 12 gives a shift of (2 * 3) + 1 = 7; a negative i2 gives a negative remainder, and
 * the JVM then uses only the low five bits of the shift count.
 */
fun hashShift(i: Int, i2: Int): Int {
    return i shl (((i2 % 10) * 3) + 1)
}

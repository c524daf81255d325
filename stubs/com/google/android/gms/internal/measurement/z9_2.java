// Stand-in for Firebase Analytics' measurement flags (shrunk measurement.z9): A supplies the flag set.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class z9_2 {
    public static final Supplier<Object> A = ca_2::new;

    private z9_2() {
    }
}

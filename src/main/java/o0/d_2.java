/*
 * Config that keeps the option set it was built from and returns it from v; F is the option key
 * for the capture-type list.
 */
package o0;

import e0.d1_2;
import e0.f0_2;
import e0.s0_2;
import e0.v1_2;

import i0.j_2;

import java.util.List;

public final class d_2 implements v1_2<b_2>, s0_2, j_2 {

    public static final e0.d_2 F = f0_2.a_2.a(List.class, "camerax.core.streamSharing.captureTypes");
    public final d1_2 E;

    public d_2(d1_2 target) {
        this.E = target;
    }

    @Override
    public final f0_2 v() {
        return E;
    }

}

/*
 * Fans out a capture event: for each task in the holder's z set, every callback in that task's
 * config receives a g_2 built from the source, the config's g and -1.
 */
package o0;

import b0.j1_2;

import e0.k_2;
import e0.l1_2;
import e0.p_2;

public final class e_2 extends k_2 {

    public final f_2 a;

    public e_2(f_2 holder) {
        a = holder;
    }

    @Override
    public final void b(p_2 source) {
        for (j1_2 task : a.z) {
            l1_2 tempConfig = task.m;
            for (k_2 tempCallback : tempConfig.f.e) {
                tempCallback.b(new g_2(
                        source,
                        tempConfig.f.g,
                        -1L
            ));
            }
        }
    }

}

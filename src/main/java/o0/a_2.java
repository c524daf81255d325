/*
 * Callback that calls E on the session. Only if l accepts the stored camera id does it build a
 * config with F, apply it through D, call q, and pass each task in the holder's z set to d.
 */
package o0;

import b0.j1_2;

import e0.l1_2;
import e0.o1_2;
import e0.v1_2;

import f0.m_2;

public final class a_2 implements l1_2.c_2 {

    public final b_2 a;
    public final String b;
    public final v1_2 c;
    public final o1_2 d;

    public a_2(b_2 pSession, String pCameraId, v1_2 pBasic, o1_2 pMobile) {
        a = pSession;
        b = pCameraId;
        c = pBasic;
        d = pMobile;
    }

    @Override
    public final void a() {
        a.E();

        if (a.l(b)) {
            l1_2 temp = a.F(b, c, d);
            a.D(temp);
            a.q();
            f_2 setHolder = a.o;
            m_2.a();
            for (j1_2 task : setHolder.z) {
                setHolder.d(task);
            }
        }
    }
}

/*
 * Wraps a mutable option set. The constructor pins the target-class option to b_2 and ensures the
 * A option holds a tag, and b wraps the options, taken through d1_2.O, in a new d_2.
 */
package o0;

import e0.d1_2;
import e0.v1_2;
import e0.y0_2;
import e0.z0_2;

import i0.i_2;

import java.util.UUID;

public final class c_2 implements v1_2.a_2 {

    public final z0_2 a;

    public c_2(z0_2 pTarget) {
        a = pTarget;
        Class<?> targetClass;
        try {
            // A missing option makes b throw IllegalArgumentException, which is treated here as
            // unset.
            e0.d_2 test = i_2.B;
            targetClass = (Class<?>) pTarget.b(test);
        } catch (IllegalArgumentException e) {
            targetClass = null;
        }

        // A target class already set to anything other than b_2 is rejected, while an unset value
        // or b_2 is accepted.
        if (targetClass != null && !targetClass.equals(b_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        } else {
            a.S(i_2.B, b_2.class);
            Object configValue;
            try {
                configValue = a.b(i_2.A);
            } catch (IllegalArgumentException e) {
                configValue = null;
            }

            // Only when no tag is set is a unique one made from b_2's canonical name plus a random
            // UUID, for example "o0.b_2-" followed by the UUID.
            if (configValue == null) {
                String tag = b_2.class.getCanonicalName() + "-" + UUID.randomUUID();
                a.S(i_2.A, tag);
            }

        }
    }


    @Override
    public final y0_2 a() {
        return this.a;
    }


    @Override
    public final v1_2 b() {
        return new d_2(d1_2.O(this.a));
    }

}

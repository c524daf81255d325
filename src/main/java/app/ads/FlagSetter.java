/*
 * Writes each accepted Boolean into flags[0]; a null value or one that is not a Boolean throws
 * before the write.
 */
package app.ads;

import java.util.function.Consumer;

public final class FlagSetter implements Consumer {
    public final boolean[] flags;

    public FlagSetter(boolean[] flags) {
        this.flags = flags;
    }

    @Override
    public final void accept(Object value) {
        boolean flag = ((Boolean) value).booleanValue();
        flags[0] = flag;
    }
}

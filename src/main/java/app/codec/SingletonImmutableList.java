/*
 * Presents one slot of a shared array as a list of size 1, reading element i at index offset + 2 *
 * i.
 */
package app.codec;

import java.util.Objects;

public final class SingletonImmutableList extends ImageList {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] values;

    public SingletonImmutableList(int i, Object[] objArr) {
        this.values = objArr;
        this.offset = i;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {
        // The length is fixed at 1, so index 0 reads values[offset]. For example, offset 4 yields
        // values[4].
        Preconditions.checkElementIndex(i, this.length);
        // Entries are stored in pairs, so every second slot is read.
        Object obj = this.values[(i * 2) + this.offset];
        // A null in that slot throws here rather than being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

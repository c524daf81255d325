// Stand-in for the shaded Guava TransformedListIterator ML Kit uses: app.codec.TransformedList's iterator, each element read through the list's converter.
package app.codec;

import java.util.ListIterator;

public final class TransformedListIterator implements ListIterator {
    public final TransformedList list;
    public final ListIterator backing;

    public TransformedListIterator(TransformedList list, ListIterator backing) {
        this.list = list;
        this.backing = backing;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return list.converter.transform(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return list.converter.transform(backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}

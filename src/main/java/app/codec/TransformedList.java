/*
 * Sequential list view over a delegate list. Iteration goes through a TransformedListIterator that
 * carries the given Transformer. Size, emptiness and range removal are passed straight to the
 * delegate.
 */
package app.codec;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final Transformer converter;

    public TransformedList(List list, Transformer transformer) {
        // Calling getClass makes a null list fail at construction with NullPointerException
        // instead of later.
        list.getClass();
        this.delegate = list;
        this.converter = transformer;
    }

    public final boolean isEmpty() { return this.delegate.isEmpty(); }
    public final ListIterator listIterator(int i) { return new TransformedListIterator(this, this.delegate.listIterator(i)); }
    /**
     * Clearing the subList view removes indexes i to j-1 from the delegate itself.
     */
    public final void removeRange(int i, int j) { this.delegate.subList(i, j).clear(); }
    public final int size() { return this.delegate.size(); }
}

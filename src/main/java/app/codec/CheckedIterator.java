/*
 * Iterator wrapper that has the owner check its state before each hasNext or next. It throws
 * ConcurrentModificationException once the owner's collection reference differs from the one
 * captured at construction. remove delegates to the wrapped iterator and then calls the owner's
 * onModified.
 */
package app.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CheckedIterator implements Iterator {
    public final CalculationCallback owner;
    public final Collection collection;

    public final Iterator iterator;  // Either a ListIterator or an Iterator

    public CheckedIterator(CalculationCallback owner) {
        this.owner = owner;
        collection = owner.collection;

        // Lists get a ListIterator, so the stored iterator may be either kind, as with the second
        // constructor.
        iterator = (collection instanceof List)
                ? ((List<?>) collection).listIterator() : collection.iterator();
    }

    public CheckedIterator(CalculationCallback owner, ListIterator iterator) {
        this.owner = owner;
        collection = owner.collection;

        this.iterator = iterator;
    }

    final void checkForComodification() {
        owner.checkState();

        if (owner.collection != collection) throw new ConcurrentModificationException();
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return iterator.next();
    }

    @Override
    public final void remove() {
        iterator.remove();
        // getClass on a null guard throws NullPointerException after the element is already
        // removed but before onModified runs.
        owner.guard.getClass();
        owner.onModified();
    }
}

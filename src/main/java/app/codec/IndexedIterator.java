/*
 * Bidirectional list iterator over a fixed number of elements, where subclasses supply each
 * element through elementAt. A single cursor, position, lies between 0 and size and drives every
 * navigation method. next reads at the cursor and then moves it right, and previous moves it left
 * and then reads, so the indexes stay consistent with ListIterator.
 */
package app.codec;

import java.util.NoSuchElementException;

public abstract class IndexedIterator extends ReadOnlyListIterator {
    public final int size;
    public int position;
    public abstract Object elementAt(int i);

    public IndexedIterator(int size, int position) {
        // A position equal to size is allowed and starts the iterator past the last element; for
        // size 3, the values 0 to 3 pass and 4 or -1 throw.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(Preconditions.positionIndexMessage(position, size, "index"));
        }
        this.size = size;
        this.position = position;
    }

    public final boolean hasNext() { return this.position < this.size; }
    public final boolean hasPrevious() { return this.position > 0; }

    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            // The cursor advances before elementAt runs, so the element at the old index i is
            // returned and nextIndex becomes i + 1.
            this.position = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() { return this.position; }

    public final Object previous() {
        if (hasPrevious()) {
            // Decrementing before the read means that calling next and then previous returns the
            // same element twice.
            int position = this.position - 1;
            this.position = position;
            return elementAt(position);
        }
        throw new NoSuchElementException();
    }

    /**
     * Gives -1 when the cursor is at the start, matching the ListIterator convention.
     */
    public final int previousIndex() { return this.position - 1; }
}

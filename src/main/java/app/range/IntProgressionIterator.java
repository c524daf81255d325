/*
 * Walks an int progression from first to last by step. It counts down when step is negative and
 * yields nothing when first is already past last in the step's direction.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // With step 1, first 5 and last 3, the test is true, so hasNext starts false and next is
        // set to last.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // The iteration ends only when next equals last exactly, so last must be reachable from
        // first in whole steps. With 1, 3, step 1 the calls return 1, 2 and 3; a fourth call finds
        // next == last with hasNext false and throws.
        if (i == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return i;
    }
}

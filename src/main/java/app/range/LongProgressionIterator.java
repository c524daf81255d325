/*
 * Long counterpart of the int progression iterator. It walks from first to last by step and stops
 * after returning last.
 */
package app.range;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {
    public final long step;
    public final long last;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // When step is 0 or less, the progression is empty only if first is below last. When step
        // is positive, it is empty only if first is above last.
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
    public long nextLong() {
        long j = this.next;
        // The element equal to last is returned once, and hasNext then turns false. For 4..5 step
        // 1 the calls return 4 and 5, and a third call throws NoSuchElementException.
        if (j == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return j;
    }
}

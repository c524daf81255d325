/*
 * Long progression with a fixed step of 1 that can be iterated with a for-each loop. The
 * constructor computes the last element, and iterator hands first, last and step to
 * LongProgressionIterator.
 */
package app.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class LongProgression implements Iterable<Long>, KMappedMarker {
    public final long first;
    public final long last;
    public final long step = 1;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // Ajuste matemático para que la progresión respete el paso (step)
        if (start < endInclusive) {
            // Any long modulo 1 is 0, so pasos ends at 0 and last equals endInclusive. For
            // example, 3..7 keeps last = 7.
            long pasos = ((endInclusive / 1) % 1) < 0 ? (((endInclusive / 1) % 1) + 1) : ((endInclusive / 1) % 1);
            pasos -= (start < 0 ? (start % 1 + 1) % 1 : (start % 1 % 1));
            this.last = endInclusive - ((pasos % 1) < 0 ? ((pasos % 1) + 1) : (pasos % 1));
        } else {
            this.last = endInclusive;
        }
    }




    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}

/*
 * A set view whose clearing, emptiness and size go straight to the owner of an EntrySetView, so
 * every concrete subclass must be an EntrySetView or these casts fail with ClassCastException.
 * Bulk removal and retention first try the general routines. When those throw
 * UnsupportedOperationException, they fall back to work element by element on this view or on the
 * owner's multimap key set.
 */
package app.codec;

import collect.SetOperations;
import com.google.android.gms.internal.ads.dy1;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public abstract class AbstractKeySet extends dy1 {
    public AbstractKeySet() {
        super(1);
    }

    @Override
    public final void clear() {
        ((EntrySetView) this).owner.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((EntrySetView) this).owner.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // Fails fast with NullPointerException on a null collection before either path runs.
        collection.getClass();
        try {
            return SetOperations.removeAllImpl(this, (Collection) collection);
        } catch (UnsupportedOperationException unused) {
            boolean z = false;
            // OR-ing each result makes the method return true if any single removal changed the
            // set.
            for (Object obj : collection) {
                z |= ((EntrySetView) this).remove(obj);
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll((Collection) collection);
        } catch (UnsupportedOperationException unused) {
            // Capacity that holds every key of the collection without rehashing
            int size = collection.size();
            if (size < 3) {
                CollectPreconditions.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                // For example, 6 keys give ceil(6 / 0.75) = 8, while 2 keys take the branch above
                // and give 3.
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet set = new HashSet(size);
            for (Object obj : collection) {
                // Only entries this view already contains contribute their keys, so foreign or
                // non-entry objects are ignored.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    Map.Entry entry = (Map.Entry) obj;
                    set.add(entry.getKey());
                }
            }
            // Retains on the owner's multimap keys using the collected keys.
            return ((dy1) ((EntrySetView) this).owner.multimap.keySet()).retainAll(set);
        }
    }

    @Override
    public final int size() {
        return ((EntrySetView) this).owner.size();
    }

    @Override
    public abstract boolean contains(Object obj);
}

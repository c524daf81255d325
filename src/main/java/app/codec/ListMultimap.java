/*
 * Abstract multimap that keeps each key's values in a list stored in a backing map. The list is
 * created on the first insert for that key, and the map is not serialized because it is transient.
 */
package app.codec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimap extends AbstractMultimapView implements Serializable {
    public final transient Map backingMap;

    public ListMultimap(BackingMap map) {
        // The backing map must start empty; a non-empty one is rejected with
        // IllegalArgumentException.
        if (!map.isEmpty()) throw new IllegalArgumentException();
        this.backingMap = map;
    }

    @Override
    public final boolean putEntry(Object k, Long v) {
        Collection s = (Collection) this.backingMap.get(k);
        if (s == null) {
            // New per-key lists start with capacity 3, and the key is put into the map only after
            // the first value has been added.
            s = new ArrayList(3);
            if (!s.add(v)) throw new AssertionError("New Collection violated the Collection spec");
            this.backingMap.put(k, s);
        } else if (!s.add(v)) return false;
        return true;
    }
}

/*
 * A set view that answers membership, size and emptiness from the keys of a wrapped map.
 */
package app.codec;

import com.google.android.gms.internal.ads.dy1;

import java.util.Map;

public class MapBackedSet extends dy1 {
    public final Map map;

    public MapBackedSet(Map map) {
        super(1);
        // Rejects a null map at construction with NullPointerException, instead of failing on
        // first use.
        map.getClass();
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}

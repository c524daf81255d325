/*
 * A base multimap view that builds its map view and entry set on first use and caches them in the
 * two transient fields. Both wrap the backing map of this object cast to ListMultimap, so
 * subclasses must be ListMultimaps. Equality, hash code and text all go through asMap, so two
 * views are equal exactly when their map views are equal.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimapView implements MultimapView {
    public transient MultimapHolder mapCache;
    public transient SetView setCache;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MultimapView) {
            MultimapView multimapView = (MultimapView) obj;
            return asMap().equals(multimapView.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final Map asMap() {
        MultimapHolder holder = this.mapCache;
        if (holder == null) {
            return (this.mapCache = new MultimapHolder((ListMultimap) this, ((ListMultimap) this).backingMap));
        }
        return holder;
    }

    @Override
    public final Set entrySet() {
        SetView setView = this.setCache;
        if (setView == null) {
            Map map = ((ListMultimap) this).backingMap;
            return (this.setCache = new SetView((ListMultimap) this, map));
        }
        return setView;
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }
}

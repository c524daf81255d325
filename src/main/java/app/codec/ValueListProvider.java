/*
 * Multimap view that also returns a List of values for a given object.
 */
package app.codec;

import java.util.List;

public interface ValueListProvider extends MultimapView {
    List getValues(Object object);
}

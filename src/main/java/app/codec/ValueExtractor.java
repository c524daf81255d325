/*
 * Transformer that maps each Map.Entry it receives to that entry's value.
 */
package app.codec;

import java.util.Map;

public final class ValueExtractor extends ForwardingListIteratorBase {
    public final Object transform(Object o) {
        return ((Map.Entry) o).getValue();
    }

    protected ValueExtractor() {
        super(null);
    }
}

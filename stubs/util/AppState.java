// Stand-in for the shaded Guava Lists.transform ML Kit Text uses (R8 named it util.AppState.mapAll): a view of list read through the transformer.
package util;

import java.util.List;

import app.codec.TransformedList;
import app.codec.Transformer;

public final class AppState {
    private AppState() {
    }

    public static List mapAll(List list, Transformer transformer) {
        return new TransformedList(list, transformer);
    }
}

// Stand-in for ML Kit Text internals: the recognized-text record (its text and blocks, app.codec.PolygonData).
package app.codec;

import java.util.List;

public final class ShapeGroupRecord {
    public String name;
    public List items;
}

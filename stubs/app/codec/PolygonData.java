// Stand-in for ML Kit Text internals: a text block record (its lines are app.codec.DetectionBox).
package app.codec;

import android.graphics.Rect;

import java.util.List;

public final class PolygonData {
    public String name;
    public Rect bounds;
    public List points;
    public String label;
    public List children;
}

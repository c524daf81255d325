// Stand-in for ML Kit Text internals: a text element record (its symbols are app.codec.VisionRegion).
package app.codec;

import android.graphics.Rect;

import java.util.List;

public final class Landmark {
    public String name;
    public Rect bounds;
    public List points;
    public String label;
    public List children;
}

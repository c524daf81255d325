// Stand-in for ML Kit Text internals: a text line record (its elements are app.codec.Landmark).
package app.codec;

import android.graphics.Rect;

import java.util.List;

public final class DetectionBox {
    public String name;
    public Rect bounds;
    public List points;
    public String label;
    public List children;
}

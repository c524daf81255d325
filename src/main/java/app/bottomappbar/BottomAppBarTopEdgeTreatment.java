/*
 * Edge treatment holding four public float values for the bar's top edge shape; no drawing logic
 * is defined here.
 */
package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarTopEdgeTreatment extends EdgeTreatment implements Cloneable {
    public float cornerRadius;
    public float fabMargin;
    public float cradleRadius;
    public float verticalOffset;
}

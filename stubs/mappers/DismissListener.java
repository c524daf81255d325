// Stand-in for ML Kit Text's mapping lambda (kind 1 of an R8-merged group): a line record to its shape, through the matrix (ShapeGroup.PolygonShape).
package mappers;

import android.graphics.Matrix;

import app.codec.DetectionBox;
import app.codec.Transformer;
import app.shapes.ShapeGroup;

public final class DismissListener implements Transformer {
    public final Matrix matrix;
    public final int kind;

    public DismissListener(Matrix matrix, int kind) {
        this.matrix = matrix;
        this.kind = kind;
    }

    @Override
    public Object transform(Object obj) {
        return new ShapeGroup.ContourShape((DetectionBox) obj, this.matrix);
    }
}

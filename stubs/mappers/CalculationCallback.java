// Stand-in for ML Kit Text's mapping lambda (kind 1 of an R8-merged group): a symbol record to its shape, through the matrix (ShapeGroup.PathShape).
package mappers;

import android.graphics.Matrix;

import app.codec.Transformer;
import app.codec.VisionRegion;
import app.shapes.ShapeGroup;

public final class CalculationCallback implements Transformer {
    public final Matrix matrix;
    public final int kind;

    public CalculationCallback(Matrix matrix, int kind) {
        this.matrix = matrix;
        this.kind = kind;
    }

    @Override
    public Object transform(Object obj) {
        return new ShapeGroup.BoxShape((VisionRegion) obj, this.matrix);
    }
}

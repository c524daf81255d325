/*
 * Transformer that casts each input to Landmark and wraps it as a ShapeGroup.PathShape mapped
 * through the matrix given at construction. Any input that is not a Landmark throws
 * ClassCastException.
 */
package app.shapes;

import android.graphics.Matrix;

import app.codec.Landmark;
import app.codec.Transformer;

public final class PathMapper implements Transformer {

    public final Matrix matrix;

    public PathMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        Landmark landmark = (Landmark)obj;
        ShapeGroup.PathShape pathShape = new ShapeGroup.PathShape(landmark, this.matrix);
        return pathShape;
    }

}

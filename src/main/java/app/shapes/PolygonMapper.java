/*
 * Transformer that casts each input to PolygonData and builds a ShapeGroup.PolygonShape with a
 * null matrix. The base bounds and points are therefore copied without any transformation.
 */
package app.shapes;

import android.graphics.Matrix;

import app.codec.PolygonData;
import app.codec.Transformer;

public final class PolygonMapper implements Transformer {

    public final Matrix matrix;

    public PolygonMapper() {
        this.matrix = null;
    }

    @Override
    public final Object transform(Object obj) {
        PolygonData polygonData = (PolygonData)obj;
        ShapeGroup.PolygonShape polygonShape = new ShapeGroup.PolygonShape(polygonData, this.matrix);
        return polygonShape;
    }

}

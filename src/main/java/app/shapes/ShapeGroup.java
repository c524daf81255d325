/*
 * Models a named group of shapes along with the shape types it can hold, each carrying a name, a
 * label and bounds that are optionally mapped through an Android Matrix. Subclasses add a list of
 * nested items, built by passing a source record's children through AppState.mapAll with a mapper.
 * ContourShape uses PathMapper to turn landmarks into PathShapes, while the record constructor
 * uses PolygonMapper to turn items into PolygonShapes. The base Shape constructor works on copies
 * of the bounds and points, leaving the caller's Rect and Points untouched.
 */
package app.shapes;

import util.AppState;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import mappers.CalculationCallback;
import mappers.DismissListener;

import app.codec.DetectionBox;
import app.codec.Landmark;
import app.codec.PolygonData;
import app.codec.ShapeGroupRecord;
import app.codec.ShapeList;
import app.codec.VisionRegion;

public final class ShapeGroup {

    public final String name;
    /**
     * Raw list that one of the two constructors fills once, at construction.
     */
    public final ArrayList shapes;

    public ShapeGroup(String name, ShapeList shapeList) {
        this.shapes = new ArrayList();
        // Takes the elements in their current order; later changes to shapeList are not reflected
        // here.
        shapes.addAll(shapeList);
        this.name = name;
    }

    public ShapeGroup(ShapeGroupRecord data) {
        this.shapes = new ArrayList();
        this.name = data.name;
        PolygonMapper polygonMapper = new PolygonMapper();
        // Each record item becomes a PolygonShape with no matrix through PolygonMapper.
        shapes.addAll(AppState.mapAll(data.items, polygonMapper));
    }

    public static final class ContourShape extends Shape {

        public final List contours;

        public ContourShape(Matrix matrix, Rect rect, String name, String label, List list, AbstractList contours) {
            super(name, rect, list, label, matrix);
            // Stores the contours list as given, without copying it.
            this.contours = contours;
        }

        public ContourShape(DetectionBox box, Matrix matrix) {
            super(box.name, box.bounds, box.points, box.label, matrix);
            PathMapper pathMapper = new PathMapper(matrix);
            // Each child becomes a PathShape mapped through the same matrix as this shape's
            // bounds.
            contours = AppState.mapAll(box.children, pathMapper);
        }

    }

    public static final class PathShape extends Shape {
        public final List paths;

        public PathShape(Matrix matrix, Rect rect, String name, String label, List list, ShapeList shapeList) {
            super(name, rect, list, label, matrix);
            // Keeps the caller's list itself, so later changes to it show through paths.
            this.paths = shapeList;
        }

        public PathShape(Landmark landmark, Matrix matrix) {
            super(landmark.name, landmark.bounds, landmark.points, landmark.label, matrix);
            List l = landmark.children;
            // A landmark without children gets an empty list, so mapAll receives a non-null input
            // in this path.
            if (l == null) {
                l = new ArrayList();
            }
            CalculationCallback calculationCallback2 = new CalculationCallback(matrix, 1);
            // The children are mapped using the same matrix as the outline.
            paths = AppState.mapAll(l, calculationCallback2);
        }

    }

    public static class Shape {

        public final String name;
        public final Rect bounds;
        public final String label;

        // Bounds and corner points are copied and, when a matrix is given, mapped through it.
        public Shape(String name, Rect bounds, List pointList, String label, Matrix matrix) {
            this.name = name;
            // Copying here keeps the caller's Rect unchanged when the mapped result is written
            // back below.
            Rect rect = new Rect(bounds);
            if (matrix != null) {
                RectF rectF = new RectF(rect);
                // mapRect yields the axis-aligned box that encloses the transformed rectangle, so
                // rotation changes its shape. For example, a 90-degree rotation about the origin
                // turns (0,0,10,20) into (-20,0,0,10), a 20 by 10 box.
                matrix.mapRect(rectF);
                // The int casts truncate toward zero rather than rounding, so 2.7 becomes 2 and
                // -2.7 becomes -2.
                rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            }
            this.bounds = rect;
            Point[] points = new Point[pointList.size()];
            for (int i = 0; i < pointList.size(); i++) {
                // Every element of pointList must be an android Point, or this cast throws.
                Point point = (Point) pointList.get(i);
                // A new Point for each element means the later set calls never modify the caller's
                // points.
                points[i] = new Point(point);
            }
            if (matrix != null) {
                // mapPoints takes interleaved x,y floats, so point i occupies slots 2i and 2i+1;
                // three points fill six slots.
                float[] coords = new float[points.length * 2];
                for (int i2 = 0; i2 < points.length; i2++) {
                    Point point2 = points[i2];
                    coords[i2 * 2] = (float) point2.x;
                    coords[(i2 * 2) + 1] = (float) point2.y;
                }
                matrix.mapPoints(coords);
                for (int i3 = 0; i3 < points.length; i3++) {
                    Point point3 = points[i3];
                    // The casts truncate toward zero, the same as for the bounds.
                    point3.set((int) coords[i3 * 2], (int) coords[(i3 * 2) + 1]);
                }
            }
            this.label = label;
        }

    }

    public static final class BoxShape extends Shape {

        public BoxShape(VisionRegion visionRegion, Matrix matrix) {
            // Uses the region's label as the shape name and passes an empty string as the label.
            super(visionRegion.label, visionRegion.boundingBox, visionRegion.points, "", matrix);
        }

    }

    public static final class PolygonShape extends Shape {

        public final List points;

        public PolygonShape(String name, Rect bounds, List pointList, String label, AbstractList pointList2) {
            super(name, bounds, pointList, label, null);
            // Stores pointList2 directly; Shape receives a null matrix here, so the bounds stay
            // unmapped.
            points = pointList2;
        }

        public PolygonShape(PolygonData data, Matrix matrix) {
            super(data.name, data.bounds, data.points, data.label, matrix);
            DismissListener dismissListener = new DismissListener(matrix, 1);
            // Children are mapped through DismissListener with this shape's matrix, which is null
            // for shapes built by PolygonMapper.
            points = AppState.mapAll(data.children, dismissListener);
        }

    }

}

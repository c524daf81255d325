/*
 * Base for pooled, runnable tasks holding a point in value coordinates, a transformer, a viewport
 * handler and a target view for a subclass's run. The fields other than pointBuffer are mutable so
 * a recycled instance can be refilled with new values.
 */
package app.transform;

import android.view.View;

import app.charting.ObjectPool;
import app.charting.Transformer;
import app.charting.ViewPortHandler;

public abstract class ViewTransformTask extends ObjectPool.Poolable implements Runnable {
    public ViewPortHandler matrix;
    public float pointX;
    public float pointY;
    public Transformer mapper;
    public View view;
    /**
     * Two-element scratch array allocated once per instance and reused by every run, so run makes
     * no new allocation.
     */
    public final float[] pointBuffer;

    public ViewTransformTask(ViewPortHandler matrix, float pointX, float pointY, Transformer mapper, View view) {
        pointBuffer = new float[2];
        this.matrix = matrix;
        this.pointX = pointX;
        this.pointY = pointY;
        this.mapper = mapper;
        this.view = view;
    }
}

/*
 * Pooled Runnable that converts a stored point from chart values to pixels with the Transformer,
 * centers the ViewPortHandler on that pixel point for the view, and then returns itself to the
 * shared POOL. Callers take an instance, set its fields and post it; after run completes, the
 * instance may be handed out again.
 */
package app.transform;

import android.view.View;

import app.charting.ObjectPool;
import app.charting.Transformer;
import app.charting.ViewPortHandler;

public final class PooledViewTransformTask extends ViewTransformTask {
    public static final ObjectPool<PooledViewTransformTask> POOL;

    static {
        // The seed has all null or zero fields; instantiate copies them, so new pooled objects
        // start empty and must be filled before running.
        PooledViewTransformTask seed = new PooledViewTransformTask(null, 0.0F, 0.0F, null, null);
        POOL = ObjectPool.create(2, seed);
        POOL.refillRatio = 0.5F;
    }

    protected PooledViewTransformTask() {
        super(null, 0.0F, 0.0F, null, null);
    }

    public PooledViewTransformTask(ViewPortHandler matrix, float pointX, float pointY, Transformer mapper,
            View view) {
        super(matrix, pointX, pointY, mapper, view);
    }

    @Override
    public final ObjectPool.Poolable instantiate() {
        // Copies this instance's fields; for the empty seed, it yields another empty task.
        return new PooledViewTransformTask(matrix, pointX, pointY, mapper, view);
    }

    @Override
    public final void run() {
        float[] pts = pointBuffer;
        pts[0] = pointX;
        pts[1] = pointY;
        // valuesToPixels converts pts in place, so pointBuffer holds pixel coordinates after this
        // call.
        mapper.valuesToPixels(pts);
        matrix.centerViewTo(view, pts);
        // After recycling, the pool may reuse this object, so it must not be touched again once
        // run returns.
        POOL.recycle(this);
    }
}

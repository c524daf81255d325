/*
 * Holds one level of a drawing-state chain over a shared Android Canvas: clone links the new state
 * to its source as parent, copies both scale factors and records the count that Canvas.save
 * returns.
 */
package app.canvas;

import android.graphics.Canvas;

public final class CanvasState implements Cloneable {
    public final CanvasState parent;

    public final Canvas canvas;

    /**
     * Stays -1 for states made by the constructor; clone sets it from canvas.save().
     */
    public int saveCount = -1;

    public double scaleX = 1.0;

    public double scaleY = 1.0;

    public CanvasState(CanvasState parent, Canvas canvas) {
        this.parent = parent;
        this.canvas = canvas;
    }

    @Override
    public final CanvasState clone(){
        var clone = new CanvasState(this , this.canvas);
        clone.scaleX = this.scaleX;
        clone.scaleY = this.scaleY;

        clone.saveCount = this.canvas.save();
        return clone;
    }
}

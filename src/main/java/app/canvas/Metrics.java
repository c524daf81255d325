/*
 * Base type for measurement results; its one shown subtype, Box, holds a rectangle's position and
 * size as four final floats that are fixed at construction.
 */
package app.canvas;

public abstract class Metrics {

    public static final class Box extends Metrics{

        public final float x;

        public final float y;

        public final float width;

        public final float height;

        public Box(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.width = w;
            this.height = h;
        }

    @Override
    public final String toString(){
            return "Float{" + "x="+x +  ", y=" +y + ", w=" +width +", h="+height + "}";
        }
    }

}

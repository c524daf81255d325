/*
 * Holds the cosine of 45 degrees, computed once when the class loads, and a zero constant, inside
 * a Drawable whose draw, alpha and color filter methods do nothing and which reports translucent
 * opacity.
 */
package app.cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class CardConstants extends Drawable {
    public static final double cos45;
    public static final int zeroValue = 0;

    static {
        cos45 = Math.cos(Math.toRadians(45.0d));
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

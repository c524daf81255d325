/*
 * Holds the drawing objects for a chart: a path, stroke, fill, tint and shadow paints, and three
 * alpha variants of one base color. applyColor recomputes the variants and retints tintPaint, and
 * the constructor calls it so the paints start from opaque black.
 */
package app.charts;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ChartPaints {
    public final Path path = new Path();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint;
    public final Paint tintPaint = new Paint();
    public final Paint shadowPaint;
    public static final float[] gradientStops3 = {0.0f, 0.5f, 1.0f};
    public static final int[] gradientColors3 = new int[3];
    public static final float[] gradientStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] gradientColors4 = new int[4];

    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;

    public ChartPaints() {
        // This runs before fillPaint is assigned. That works because applyColor only touches
        // tintPaint, which its field initializer has already created.
        applyColor(Color.BLACK); // 0xFF000000
        strokePaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The copy is taken after fillPaint's style is set, so the shadow also fills and dithers;
        // moving this line up would lose the FILL style.
        shadowPaint = new Paint(fillPaint);
    }

    /**
     * Keeps the color's RGB and replaces only its alpha. For 0xFF336699 this gives 0x44336699
     * (alpha 68), 0x14336699 (alpha 20) and 0x00336699 (alpha 0).
     */
    public final void applyColor(int color) {
        primaryColor = ColorUtils.setAlphaComponent(color, 68);
        secondaryColor = ColorUtils.setAlphaComponent(color, 20);
        tertiaryColor = ColorUtils.setAlphaComponent(color, 0);
        tintPaint.setColor(primaryColor);
    }
}

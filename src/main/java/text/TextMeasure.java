/*
 * Measures a string once, at construction, with an anti-aliased Paint using the font's typeface
 * and size, and keeps the characters, the font and the pixel bounds in final fields.
 */
package text;

import geometry.Metrics;

import android.graphics.Paint;
import android.graphics.Rect;

import fonts.FontSpec;

public final class TextMeasure {
    public final char[] chars;
    public final Metrics.Box bounds;
    public final FontSpec font;

    public TextMeasure(String text, FontSpec font) {
        this.chars = text.toCharArray();
        this.font = font;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Android gives these bounds relative to the baseline origin, so top is negative for
        // glyphs rising above the baseline; the width and height are taken from the Rect.
        this.bounds = new Metrics.Box(bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}

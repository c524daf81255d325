/*
 * Static helpers with no state: an unstarted fade animation, string builders for text around int
 * values, and a null check for an enum passed as an int.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Shared helpers of the screens: the fade of a screen's container, the "text, number, text"
 * starts of the result texts, and the null check of an enum passed as its number.
 */
public final class ScreenHelpers {

    public static ViewPropertyAnimator fade(View view, float alpha, long duration) {
        // The animator is returned unstarted, so the caller can attach a listener before calling
        // start.
        return view.animate().alpha(alpha).setDuration(duration);
    }

    public static StringBuilder textBuilder(String text, int value, String text2) {
        // For example, textBuilder("n = ", 5, ";") gives "n = 5;". The builder is returned rather
        // than a String so callers can append more.
        StringBuilder builder = new StringBuilder(text);
        builder.append(value);
        builder.append(text2);
        return builder;
    }

    public static StringBuilder textBuilder(String text, int value, String text2, int value2, String text3) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(value);
        builder.append(text2);
        builder.append(value2);
        builder.append(text3);
        return builder;
    }

    // The enum travels as its number, with 0 standing for null.
    public static void checkEnumNotNull(int value, String name) {
        // Any nonzero value passes, negatives included.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

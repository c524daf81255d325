/*
 * All three methods are static. Two append in place to the caller's builder and return nothing;
 * concat returns a new string.
 */
package text;

import android.content.Context;

/**
 * Small helpers for the result texts: append a string resource or a number, followed by a
 * suffix, to the caller's builder, or join a letter and a number into a label such as "Q1".
 */
public final class TextAppender {

    public static void appendResource(Context context, int resId, StringBuilder builder, String suffix) {
        builder.append(context.getString(resId));
        builder.append(suffix);
    }

    public static void appendNumber(double value, StringBuilder builder, String suffix) {
        // StringBuilder.append(double) gives Java's default text, so a value of 2 appends "2.0".
        builder.append(value);
        builder.append(suffix);
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}

/*
 * Turns input-field text into double or int values, and builds small text and single-column row
 * values; nothing here catches parse errors.
 */
package util;

import android.content.ContentValues;
import android.widget.EditText;

/**
 * Reads numbers typed into input fields, and small text and row helpers.
 */
public final class NumberParser {

    private NumberParser() {
    }

    /** The field's text as a double. */
    public static double parse(EditText editText) {
        // Double.parseDouble trims surrounding whitespace and throws NumberFormatException on text
        // such as "" or "-", so callers catch it or check first.
        return Double.parseDouble(editText.getText().toString());
    }

    /** The field's text as an int. */
    public static int parseInt(EditText editText) {
        // Rejects "3.0" and anything beyond the int range with NumberFormatException.
        return Integer.parseInt(editText.getText().toString());
    }

    /** The text followed by the separator. */
    public static String concat(String text, String separator) {
        return text + separator;
    }

    /** A row holding one column value. */
    public static ContentValues contentValuesOf(String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return values;
    }
}

/*
 * Checked exception carrying an integer code; the message must be non-empty, and wrapping another
 * exception fixes the code at 13.
 */
package app.errors;

import androidx.core.util.Preconditions;

public final class ValidationException extends Exception {

    public final int code;

    public ValidationException(int code, String message)
    {
        super(requireMessage(message));
        this.code = code;
    }

    public ValidationException(String message, Exception parent)
    {
        super(requireMessage(message), parent);
        this.code = 13;
    }

    private static String requireMessage(String message)
    {
        // Runs inside the super call, so a null or empty message is rejected before the exception
        // is constructed.
        Preconditions.checkStringNotEmpty(message, "Provided message must not be empty.");
        return message;
    }

}

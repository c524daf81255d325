/*
 * Immutable pair of an integer status code and a non-null message string.
 */
package app.callbacks;

import androidx.annotation.NonNull;

public final class Status{

    public final String message;
    public final int code;

    public Status(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

}

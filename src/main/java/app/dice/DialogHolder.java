/*
 * A single shared holder for one Dialog, which callers assign directly.
 */
package app.dice;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();
    public Dialog dialog;

    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Reading the dialog before anything has assigned it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}

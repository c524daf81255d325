/*
 * Gives a dialog button a click handler with an empty body. The kind passed in is kept in a field
 * but not read here.
 */
package app.lorlelio;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogListener(int kind){
        this.kind = kind;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        // Every variant only lets the dialog close.
    }
}

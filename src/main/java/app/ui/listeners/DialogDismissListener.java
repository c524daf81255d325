/*
 * Click listener that closes the AlertDialog supplied at construction, with the index choosing one
 * of two branches.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Both branches dismiss the same dialog, so every
 * value other than 0 behaves like the default.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public  final int index;
    public  final AlertDialog  dialog;

    public DialogDismissListener(AlertDialog  dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.index){
            case 0:
                // The dialog is used through its Dialog supertype, whose dismiss() closes it
                // whether or not it is showing.
                Dialog regresionDialog = this.dialog;
                regresionDialog.dismiss();
                return;
            default:
                Dialog intervalosDialog = this.dialog;
                intervalosDialog.dismiss();
        }
    }
}

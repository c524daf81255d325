/*
 * Closes the given AlertDialog when a view is clicked. Both branches of the kind switch call
 * dismiss, so kind does not change what happens.
 */
package app.lorlelio;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int kind){
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        switch (kind){
            case 0 ->{
                {
                    dialog.dismiss();
                }
            }
            default ->{
                {
                    dialog.dismiss();
                }
            }
        }

    }
}

/*
 * Click handler that dismisses the given AlertDialog; every actionId, whether one of the listed
 * cases or any other value, leads to the same dismiss call.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int actionId;

    public DialogDismissClickListener(AlertDialog dialog, int actionId) {
        this.dialog = dialog;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

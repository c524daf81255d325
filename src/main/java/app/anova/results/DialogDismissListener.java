/*
 * Dismisses the held AlertDialog on click; both tag branches do the same, so the tag does not
 * change the result.
 */
package app.anova.results;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int tag;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int n) {
        this.tag = n;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.tag;
        Dialog dialog = this.dialog;
        switch (n) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}

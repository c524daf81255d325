/*
 * Click handler that dismisses the dialog it was built with. The kind value picks a branch, and
 * each branch reads a static field of a different class before dismissing.
 */
package lg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import app.hypothesis.ui.CalleRenFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // Kind 0 is what ResultDialogRunnable passes for its back button. Any other value falls to
        // the default branch, which also ends by dismissing the same dialog.
        switch (kind) {
            case 0:
            {
                int indexFront = PDH104_UnaProporcion.INITIAL_INDEX;
                dialog.dismiss();
                return;
            }
            default:
            {
                int defaultMode = CalleRenFragment.DEFAULT_MODE;
                dialog.dismiss();
                return;
            }
        }
    }
}

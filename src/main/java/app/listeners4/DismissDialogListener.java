/*
 * Click listener that dismisses the AlertDialog it was built with; variant picks a branch for the
 * screen that owns the dialog.
 */
package app.listeners4;

import android.app.AlertDialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import app.hypothesis2.RawDataTestFragment;

import app.lorlelio.ClusterTotalFragment;

public final class DismissDialogListener implements View.OnClickListener {
    // Selects which owning screen this listener belongs to
    public final int variant;
    public final AlertDialog dialog;

    public DismissDialogListener(final AlertDialog dialog, final int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(final View view) {
        // Variants 0 and 1 have their own cases, and any other value takes the default branch, but
        // every branch ends by dismissing the same dialog.
        switch (this.variant) {
            default: {
                final int code = RawDataTestFragment.DEFAULT_CODE;
                this.dialog.dismiss();
            } break;
            case 0: {
                final int mode = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                this.dialog.dismiss();
            } break;
            case 1: {
                final int type = ClusterTotalFragment.DEFAULT_TYPE;
                this.dialog.dismiss();
            } break;
        }
    }
}

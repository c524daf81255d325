/*
 * Handles the negative button of the delete-everything confirmations. Both kinds return without
 * doing anything, and the AlertDialog closes itself after a button press, so choosing No leaves
 * the stored data unchanged.
 */
package app.listeners4;

import android.content.DialogInterface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import app.stratified.StratifiedProportionFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                int code = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                return;
            }
            default: {
                int code = StratifiedProportionFragment.INITIAL_VALUE;
                return;
            }
        }
    }
}

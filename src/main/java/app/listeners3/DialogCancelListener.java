package app.listeners3;

import android.content.DialogInterface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import calleren.ui.RawDataTestFragment;

/**
 * Negative-button listener; it leaves the data untouched.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * The id only picks which unused constant is read; neither branch has any effect.
     */
    public final int actionId;

    public DialogCancelListener(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Closing the dialog is handled by AlertDialog itself, so nothing needs to happen here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                int mode = PDH101_AgrupadoIntervalos.NONE;
                break;
            default:
                int state = RawDataTestFragment.DEFAULT_STATE;
        }

    }
}

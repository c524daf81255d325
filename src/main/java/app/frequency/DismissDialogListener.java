/*
 * Closes the dialog given at construction when the view is clicked. switchingParameter selects one
 * of five branches, and each branch reads a constant from a different screen class before calling
 * dismiss() on the same dialog. So the visible effect is identical for any value.
 */
package app.frequency;

import android.app.AlertDialog;
import android.view.View;

import app.lorlelio.LorleLioFragment;
import app.hypothesis.ui2.CalleRenFragment;
import app.stratified.StratifiedMeanFragment;
import app.stratified.StratifiedProportionFragment;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/** OnClickListener para un botón que hace dismiss() de un dialog. */
public final class DismissDialogListener implements View.OnClickListener {
    public final int switchingParameter;
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int switchingParameter) {
        this.switchingParameter = switchingParameter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 3 map in order to PDH101_TablaFrecuencia, LorleLioFragment,
        // StratifiedMeanFragment and StratifiedProportionFragment; any other value, negatives
        // included, takes the default branch that reads CalleRenFragment.
        switch (switchingParameter) {
            case 0: {
                int initialValue = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 1: {
                int initialValue = LorleLioFragment.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }
            case 2: {
                int initialValue = StratifiedMeanFragment.defaultMode;
                dialog.dismiss();
                break;
            }
            case 3: {
                int initialValue = StratifiedProportionFragment.INITIAL_VALUE;
                dialog.dismiss();
                break;
            }
            default: {
                int initialValue = CalleRenFragment.INITIAL_INDEX;
                dialog.dismiss();
                break;
            }
        }
    }
}

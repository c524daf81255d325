package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

/**
 * Both branches dismiss the same dialog. Index only decides which constant is read first, so every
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
                Dialog regresionDialog = this.dialog;
                int regresionState = PDH100_RegresionLineal.DEFAULT_STATE;
                regresionDialog.dismiss();
                return;
            default:
                Dialog intervalosDialog = this.dialog;
                int intervalosState = PDH101_AgrupadoIntervalos.NONE;
                intervalosDialog.dismiss();
        }
    }
}

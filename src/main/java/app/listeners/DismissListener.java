/*
 * Click listener that dismisses the dialog it was built with; each kind only reads a different
 * static constant into a local that nothing uses, so all three branches end with the same dismiss
 * call.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.hypothesis2.CalleRenFragment;
import app.stratified.NeymanFragment;

public final class DismissListener implements View.OnClickListener {

    public final int kind;
    public final AlertDialog dialog;


    /**
     * dialog must not be null, since every branch calls dismiss on it.
     */
    public DismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }



    @Override
    public final void onClick(View v){
        switch (kind){
            case 0:
                int modo = PDH101_NoAgrupados.INITIAL_STATE;
                dialog.dismiss();
                break;
            case 1:
                int modo3 = NeymanFragment.MODE_CLEAR;
                dialog.dismiss();
                break;
            default:
                int modo2 = CalleRenFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
        }
    }
}

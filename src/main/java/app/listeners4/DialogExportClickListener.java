/*
 * Handles the positive button of a delete-everything confirmation. Kind 0 wipes the saved history
 * of a PDH101_AgrupadoPuntualmente screen; any other kind wipes saved results of a
 * StratifiedProportionFragment. Each branch opens its own record store, clears one table, closes
 * the store and then dismisses that screen's dialog.
 */
package app.listeners4;

import android.content.DialogInterface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import app.database.GroupRecordStore;
import app.database.ResultRecordStore;
import app.stratified.StratifiedProportionFragment;
import app.analysis.AnalysisType;

public final class DialogExportClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogExportClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Clears the stored history and closes the history dialog once the user confirms.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // target must match kind, or the cast throws ClassCastException. getClass below
                // throws NullPointerException for a null target before any store is opened.
                PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
                int code = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                pDH101_AgrupadoPuntualmente.getClass();
                GroupRecordStore groupRecordStore = new GroupRecordStore(pDH101_AgrupadoPuntualmente);
                groupRecordStore.clearTable(AnalysisType.AGRUPADOS_PUNTUALES);
                groupRecordStore.close();
                pDH101_AgrupadoPuntualmente.historyDialog.dismiss();
                return;
            }
            default: {
                StratifiedProportionFragment stratifiedProportionFragment = (StratifiedProportionFragment) this.target;
                int code = StratifiedProportionFragment.INITIAL_VALUE;
                stratifiedProportionFragment.getClass();
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached, so nothing is cleared in that case.
                ResultRecordStore resultRecordStore = new ResultRecordStore(stratifiedProportionFragment.requireActivity());
                resultRecordStore.clearStratified(3);
                // A new store is opened on every click, so each one is closed right after its
                // single clear and before the dialog goes away.
                resultRecordStore.close();
                stratifiedProportionFragment.sheetDialog.dismiss();
                return;
            }
        }
    }
}

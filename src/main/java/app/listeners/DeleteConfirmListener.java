/*
 * Deletes the ungrouped screen's saved history when the confirm button is pressed: it opens a
 * GroupRecordStore on the activity, clears one analysis table, closes the store and dismisses the
 * history sheet.
 */
package app.listeners;

import android.content.DialogInterface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import app.database.GroupRecordStore;
import app.analysis.AnalysisType;

/**
 * Confirm button of the ungrouped screen's "delete all" dialog: clears its saved records and
 * closes the history sheet.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PDH101_NoAgrupados activity;

    public DeleteConfirmListener(PDH101_NoAgrupados activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PDH101_NoAgrupados activity = this.activity;
        GroupRecordStore groupRecordStore = new GroupRecordStore(activity);
        // Only the ungrouped records are cleared; the other analyses keep their history.
        groupRecordStore.clearTable(AnalysisType.NO_AGRUPADOS);
        // The store is opened for this one click and closed before the sheet goes away, so no
        // store handle outlives the call.
        groupRecordStore.close();
        activity.historyDialog.dismiss();
    }
}

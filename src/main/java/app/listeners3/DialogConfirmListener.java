/*
 * Runs when the user confirms a delete-all dialog, and the id decides how owner is used. Id 0
 * casts owner to the grouped-interval activity, clears its AGRUPADOS_INTERVALOS table through a
 * new GroupRecordStore and dismisses its history sheet. Any other id casts owner to a
 * RawDataTestFragment, calls clearTable(3) on a SampleRecordStore and dismisses the fragment's
 * history sheet.
 */
package app.listeners3;

import android.content.DialogInterface;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import app.database.GroupRecordStore;
import app.database.SampleRecordStore;
import app.analysis.AnalysisType;
import calleren.ui.RawDataTestFragment;

/**
 * Positive-button listener that clears the stored records and closes the sheet.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final int actionId;
    /**
     * The owner's type must match the id. A mismatch throws ClassCastException at the cast.
     */
    public final Object owner;

    public DialogConfirmListener(int actionId, Object owner) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) owner;
                GroupRecordStore store = new GroupRecordStore(activity);
                store.clearTable(AnalysisType.AGRUPADOS_INTERVALOS);
                // A store is opened for each click and closed right after clearing, before the
                // sheet is dismissed.
                store.close();
                activity.historySheet.dismiss();
                break;
            default:
                RawDataTestFragment fragment = (RawDataTestFragment) owner;
                // The host activity is taken as the context for the store.
                SampleRecordStore sampleStore = new SampleRecordStore(fragment.requireActivity());
                sampleStore.clearTable(3);
                sampleStore.close();
                fragment.historialSheet.dismiss();
        }

    }
}

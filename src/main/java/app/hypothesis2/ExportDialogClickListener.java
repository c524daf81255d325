/*
 * Dialog button handler that clears the PDH_T_1MEDIA records through ZTestRecordStore, dismisses
 * the fragment's history sheet and closes the store. The button index is ignored.
 */
package app.hypothesis2;

import android.content.DialogInterface;

import app.database.ZTestRecordStore;
import records.TestType;

public final class ExportDialogClickListener implements DialogInterface.OnClickListener {
    public final SummaryTestFragment fragment;

    public ExportDialogClickListener(SummaryTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ZTestRecordStore store = new ZTestRecordStore(fragment.requireActivity());
        store.clearTable(TestType.PDH_T_1MEDIA);
        fragment.historySheet.dismiss();
        store.close();
    }
}

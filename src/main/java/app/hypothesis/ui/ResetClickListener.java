/*
 * Deletes every record stored under history key 2 once the user confirms, then closes the
 * fragment's history sheet.
 */
package app.hypothesis.ui;

import android.content.DialogInterface;

import app.database.SampleRecordStore;

/**
 * "Yes" of the delete-all confirmation of the unequal-variances raw-data page: every saved record
 * of PDHDIFERENTES is deleted and the history sheet closes.
 */
public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final CalleRenFragment fragment;

    public ResetClickListener(CalleRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SampleRecordStore store = new SampleRecordStore(fragment.requireActivity());
        // Key 2 matches the key that CalleRenFragment writes and lists.
        store.clearTable(2);
        store.close();
        // historySheet is set by showHistory, so this runs correctly only after that sheet has
        // been opened.
        fragment.historySheet.dismiss();
    }
}

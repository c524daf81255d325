/*
 * Clears stored stratified history records when a dialog button is pressed, then closes the
 * owner's history sheet. The store is opened on the owner's activity and closed before the sheet
 * is dismissed.
 */
package app.stratified;

import android.content.DialogInterface;

import app.database.ResultRecordStore;

public final class ClearHistoryClickListener implements android.content.DialogInterface.OnClickListener
{
    public final StratifiedFragment owner;

    public ClearHistoryClickListener(StratifiedFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StratifiedFragment self = owner;
        ResultRecordStore store = new ResultRecordStore(self.requireActivity());
        // The argument 2 selects which stratified records are removed; this listener does not read
        // it in any other way.
        store.clearStratified(2);
        store.close();
        // Requires that the owner has already created sheetDialog, or this call has nothing to
        // dismiss.
        self.sheetDialog.dismiss();
    }
}

/*
 * Dialog button handler that opens a ResultRecordStore on the fragment's context, clears the
 * stratified records with code 3, closes the store and dismisses the fragment's sheet dialog.
 */
package prompts;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.database.ResultRecordStore;
import app.stratified.StratifiedProportionFragment;

/**
 * Confirms "delete all" in the stratified proportion history: empties its table (code 3, the one
 * the sheet lists) and closes the history sheet.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public PositiveButtonListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StratifiedProportionFragment proportionFragment = (StratifiedProportionFragment) this.fragment;
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        ResultRecordStore store = new ResultRecordStore(proportionFragment.requireContext());
        store.clearStratified(3);
        // The store is closed before the sheet is dismissed, so it is released whatever the
        // dismissal triggers.
        store.close();
        proportionFragment.sheetDialog.dismiss();
    }
}

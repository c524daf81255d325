/*
 * Dialog button handler that deletes saved results and closes the owning fragment's bottom sheet.
 * Mode 0 casts the fragment to OptimalAllocationFragment and clears stratified records of type 5,
 * the type AllocationResultListener stores for that screen. Any other mode casts it to
 * ProportionFragment and clears table 3. The casts are unchecked, so the fragment must match the
 * mode, and the store is opened and closed within each click.
 */
package app.stratified;

import android.content.DialogInterface;

import app.database.ResultRecordStore;

import app.samplesize.ProportionFragment;

import androidx.fragment.app.Fragment;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ConfirmDialogListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Fragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                OptimalAllocationFragment optimalAllocationFragment = (OptimalAllocationFragment) baseFragment;
                ResultRecordStore store = new ResultRecordStore(optimalAllocationFragment.requireContext());
                store.clearStratified(5);
                store.close();
                optimalAllocationFragment.bottomSheetDialog.dismiss();
                return;
            }
            default: {
                ProportionFragment proportionFragment = (ProportionFragment) baseFragment;
                ResultRecordStore store = new ResultRecordStore(proportionFragment.requireContext());
                store.clearTable(3);
                store.close();
                proportionFragment.bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}

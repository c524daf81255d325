/*
 * Handles the confirm button of a delete-history dialog shared by five screens. The type code
 * picks the owning fragment, the saved-result rows to wipe and the history sheet to close. Each
 * branch opens a record store on the owner's activity, clears the matching rows, closes the store
 * and dismisses the sheet that fragment opened earlier. The owner is cast without a check, so it
 * must be the fragment class that matches the type.
 */
package app.lorlelio;

import android.content.DialogInterface;

import app.database.ResultRecordStore;
import app.database.ZTestRecordStore;
import records.TestType;
import app.hypothesis.fragment.HypothesisFragment;
import app.samplesize.SampleSizeFragment;
import app.stratified.NeymanFragment;
import app.stratified.StratifiedMeanFragment;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final androidx.fragment.app.Fragment owner;

    public DialogConfirmListener(int type, androidx.fragment.app.Fragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        androidx.fragment.app.Fragment owner = this.owner;
        // Cases 0 to 3 and the default map, in order, to LorleLioFragment, StratifiedMeanFragment,
        // NeymanFragment, SampleSizeFragment and HypothesisFragment. Any code outside 0 to 3 lands
        // in the HypothesisFragment branch, and a wrong pairing fails with ClassCastException.
        switch (type) {
            case 0:
                LorleLioFragment fragment = (LorleLioFragment) owner;
                int mode = LorleLioFragment.DEFAULT_MODE;
                ResultRecordStore store = new ResultRecordStore(fragment.requireActivity());
                // The 1 matches the argument LorleLioFragment passes to queryConglomerate when it
                // fills its history list.
                store.clearConglomerate(1);
                store.close();
                // sheetDialog is assigned only in LorleLioFragment.showHistory, so this branch
                // assumes that sheet was opened. Dismissing it removes the list of records just
                // deleted.
                fragment.sheetDialog.dismiss();
                return;
            case 1:
                StratifiedMeanFragment fragment2 = (StratifiedMeanFragment) owner;
                int mode2 = StratifiedMeanFragment.defaultMode;
                ResultRecordStore store2 = new ResultRecordStore(fragment2.requireActivity());
                store2.clearStratified(1);
                store2.close();
                fragment2.historySheet.dismiss();
                return;
            case 2:
                NeymanFragment fragment3 = (NeymanFragment) owner;
                int mode3 = NeymanFragment.MODE_CLEAR;
                ResultRecordStore store3 = new ResultRecordStore(fragment3.requireActivity());
                store3.clearStratified(4);
                store3.close();
                fragment3.historyDialog.dismiss();
                return;
            case 3:
                SampleSizeFragment fragment4 = (SampleSizeFragment) owner;
                int mode4 = SampleSizeFragment.DEFAULT_MODE;
                ResultRecordStore store4 = new ResultRecordStore(fragment4.requireActivity());
                store4.clearTable(0);
                store4.close();
                fragment4.bottomSheetDialog.dismiss();
                return;
            default:
                HypothesisFragment fragment5 = (HypothesisFragment) owner;
                int mode5 = HypothesisFragment.DEFAULT_FILTER;
                ZTestRecordStore store5 = new ZTestRecordStore(fragment5.requireActivity());
                store5.clearTable(TestType.PDH_Z_1MEDIA);
                fragment5.historySheet.dismiss();
                store5.close();
                return;
        }
    }
}

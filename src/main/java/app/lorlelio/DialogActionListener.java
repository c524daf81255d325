/*
 * Runs the confirm action of a delete-history dialog for one of several screens, chosen by
 * dialogKind. Each branch casts the host to that screen's fragment type and opens the screen's
 * record store. It then clears the screen's records, closes the store and dismisses the screen's
 * history sheet.
 */
package app.lorlelio;

import android.content.DialogInterface;

import app.database.ResultRecordStore;
import app.database.SampleRecordStore;
import app.database.ZTestRecordStore;

import app.hypothesis.ui2.CalleRenFragment;

import app.samplesize.SampleSizeProportionFragment;

import records.TestType;

import app.hypothesis.fragment.DialogHolder;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int dialogKind;
    public final androidx.fragment.app.Fragment host;

    public DialogActionListener(int dialogKind, androidx.fragment.app.Fragment host) {
        this.dialogKind = dialogKind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The kind and the host must match: a host of another type makes the cast throw
        // ClassCastException. Any kind outside 0 to 2 takes the default branch.
        switch (this.dialogKind) {
            case 0:
                ClusterTotalFragment clusterTotalFragment = (ClusterTotalFragment) this.host;
                ResultRecordStore recordStore = new ResultRecordStore(clusterTotalFragment.requireActivity());
                // Type 2 is the type CalculateClickListener2 stores and
                // ClusterTotalFragment.showHistory reads, so this empties that screen's list.
                recordStore.clearConglomerate(2);
                recordStore.close();
                clusterTotalFragment.historySheet.dismiss();
                return;
            case 1:
                SampleSizeProportionFragment sampleSizeFragment = (SampleSizeProportionFragment) this.host;
                ResultRecordStore recordStore2 = new ResultRecordStore(sampleSizeFragment.requireActivity());
                recordStore2.clearTable(2);
                recordStore2.close();
                sampleSizeFragment.mbs_history.dismiss();
                return;
            case 2:
                DialogHolder dialogHolder2 = (DialogHolder) this.host;
                ZTestRecordStore zTestRecordStore = new ZTestRecordStore(dialogHolder2.requireActivity());
                zTestRecordStore.clearTable(TestType.PDH_Z_1MEDIA);
                zTestRecordStore.close();
                dialogHolder2.historySheet.dismiss();
                return;
            default:
                CalleRenFragment hypothesisFragment = (CalleRenFragment) this.host;
                SampleRecordStore sampleStore = new SampleRecordStore(hypothesisFragment.requireActivity());
                sampleStore.clearTable(1);
                sampleStore.close();
                hypothesisFragment.historySheet.dismiss();
                return;
        }
    }
}

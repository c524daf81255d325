/*
 * Answers a dialog button tap by reading one screen's default constant, picked by dialogKind, into
 * a local and returning; no state changes and the value goes unused.
 */
package app.lorlelio;

import android.content.DialogInterface;

import app.hypothesis.ui2.CalleRenFragment;

import app.samplesize.SampleSizeProportionFragment;

import app.hypothesis.fragment.DialogHolder;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    public final int dialogKind;

    public NoOpDialogListener2(int dialogKind) {
        this.dialogKind = dialogKind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any kind other than 0, 1 or 2 takes the default branch.
        switch (this.dialogKind) {
            case 0:
                int clusterType = ClusterTotalFragment.DEFAULT_TYPE;
                return;
            case 1:
                int sampleMode = SampleSizeProportionFragment.DEFAULT_MODE;
                return;
            case 2:
                int zTestType = DialogHolder.DEFAULT_MODE;
                return;
            default:
                int hypothesisType = CalleRenFragment.INITIAL_INDEX;
                return;
        }
    }
}

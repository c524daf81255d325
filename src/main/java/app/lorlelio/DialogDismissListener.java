/*
 * Handles the cancel button of the same delete-history dialogs that DialogConfirmListener
 * confirms, and uses the same type codes.
 */
package app.lorlelio;

import android.content.DialogInterface;

import app.hypothesis.fragment.HypothesisFragment;
import app.samplesize.SampleSizeFragment;
import app.stratified.NeymanFragment;
import app.stratified.StratifiedMeanFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch only reads the matching fragment's constant into a local and returns.
        // Cancelling therefore deletes no records and dismisses no sheet from here.
        switch (this.type) {
            case 0:
                int mode = LorleLioFragment.DEFAULT_MODE;
                return;
            case 1:
                int mode2 = StratifiedMeanFragment.defaultMode;
                return;
            case 2:
                int mode3 = NeymanFragment.MODE_CLEAR;
                return;
            case 3:
                int mode4 = SampleSizeFragment.DEFAULT_MODE;
                return;
            default:
                int mode5 = HypothesisFragment.DEFAULT_FILTER;
                return;
        }
    }
}

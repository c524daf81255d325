package app.stratified;

import android.content.DialogInterface;

import app.samplesize.ProportionFragment;

/**
 * Negative-button handler that does nothing; dismissing the dialog is left to the dialog itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NoOpDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                int defaultCode = OptimalAllocationFragment.DEFAULT_CODE;
                return;
            }
            default: {
                int defaultMode = ProportionFragment.DEFAULT_MODE;
                return;
            }
        }
    }
}

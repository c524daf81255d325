/*
 * Dialog button handler where every mode returns at once, so a click does nothing beyond what the
 * dialog itself does.
 */
package app.stratified;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NoOpDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}

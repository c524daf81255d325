package app.listeners3;

import android.content.DialogInterface;

/**
 * Negative-button listener; it leaves the data untouched.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * The id only picks the branch; neither branch has any effect.
     */
    public final int actionId;

    public DialogCancelListener(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Closing the dialog is handled by AlertDialog itself, so nothing needs to happen here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0:
                break;
            default:
        }

    }
}

/*
 * Closes the given AlertDialog when a view is clicked. Both switch branches dismiss the same
 * dialog, so mode has no effect on what happens.
 */
package app.stratified;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements android.view.View.OnClickListener
{
    public final int mode;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog, int mode)
    {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 and every other value take identical steps, so callers may pass any int.
        switch(mode)
        {
            default:
                Dialog dialog2 = dialog;
                dialog2.dismiss();
                break;
            case 0:
                dialog2 = dialog;
                dialog2.dismiss();
                break;
        }
    }
}

/*
 * Click listener bound to one bottom sheet: a click on the view it is attached to closes that
 * sheet, whatever mode value it was built with.
 */
package app.hypothesis.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses the bottom sheet when clicked; both modes do the same.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;
    public final int mode;

    public DialogDismissListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both branches make the same dismiss call, so mode never changes the outcome.
        switch (mode) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}

/*
 * Runnable that shows the BottomSheetDialog passed as argument and then hides the shared loading
 * overlay.
 */
package runnables;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import overlay.LoadingOverlay;

/**
 * Posted by the dice screen's table button (kind 6, two dice): opens the table sheet, then hides
 * the overlay shown before posting.
 */
public final class DiceStateRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public DiceStateRunnable(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
        // The sheet is shown before the overlay goes, so there is no gap between the overlay
        // closing and the sheet appearing.
        dialog.show();
        LoadingOverlay.INSTANCE.hide();
    }
}

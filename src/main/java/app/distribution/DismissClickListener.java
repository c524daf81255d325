/*
 * Closes a bottom-sheet dialog when the view it is attached to is clicked; both branches of the
 * kind switch end in the same dismiss call.
 */
package app.distribution;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        // Kind 0, which the uniform calculator passes, dismisses directly; any other kind first
        // requires the dialog to be non-null and fails fast otherwise.
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                break;
        }
    }
}

/*
 * Serves two kinds of click with one class: index 0 forwards the stored string to a callback, and
 * any other index acts on a DiceState and its bottom sheet. TextDataCoroutine uses index 0 so the
 * import button passes the shown text back to the caller.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dice.DiceState;

import kotlin.jvm.functions.Function1;

import overlay.LoadingOverlay;

import runnables.DiceStateRunnable;

import kotlin.jvm.internal.Intrinsics;

// Shared click listener; the index selects which action to run.
public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 passes the argument string to a Function1 callback; every other value expects a DiceState
     * target and a BottomSheetDialog argument.
     */
    public final int index;
    public final Object target;
    public final Object argument;

    public DialogClickListener(Object target, int index, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 0:
                ((Function1) target).invoke((String) argument);
                return;
            default:
                DiceState state = (DiceState) target;
                Dialog dialog = (BottomSheetDialog) argument;
                Intrinsics.checkNotNullParameter(state, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only when the state's counter equals 2 does a click do anything: the overlay is
                // shown on the sheet's context and DiceStateRunnable is posted to the current
                // thread's looper, running after this click returns; any other counter value makes
                // the click a no-op.
                if (state.counter == 2) {
                    LoadingOverlay.INSTANCE.show(dialog.getContext());
                    new Handler().post(new DiceStateRunnable(state, 6, dialog));
                    return;
                }
                return;
        }
    }
}

/*
 * Carries out the confirmed delete-all: on click it removes every row of the ANOVA1FACTOR table
 * and closes the bottom sheet.
 */
package ui.statistics;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import app.database.StatisticsDatabaseHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final BottomSheetDialog dialog;

    public DeleteConfirmListener(Context context, BottomSheetDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        AppCompatDialog view = this.dialog;
        Intrinsics.checkNotNullParameter(view, "$view");
        // A new helper and writable database are opened on each click. The sheet is dismissed only
        // after execSQL returns, so an exception there leaves it open.
        new StatisticsDatabaseHelper(context).getWritableDatabase().execSQL("DELETE FROM ANOVA1FACTOR");
        view.dismiss();
    }
}

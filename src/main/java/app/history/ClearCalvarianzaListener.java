/*
 * Deletes every row of the CALVARIANZA table when a dialog button is pressed, then dismisses the
 * bottom sheet it was given. A new helper is opened on each click and closed after the dismiss, so
 * no database connection is kept between clicks.
 */
package app.history;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.DateFormattingDatabaseHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClearCalvarianzaListener implements DialogInterface.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Context context;

    public ClearCalvarianzaListener(Context context, BottomSheetDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SQLiteOpenHelper helper = new DateFormattingDatabaseHelper(this.context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM CALVARIANZA");
        this.dialog.dismiss();
        helper.close();
    }
}

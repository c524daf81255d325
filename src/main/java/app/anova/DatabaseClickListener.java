/*
 * Handles two click actions chosen by kind. Kind 0 shows the loading overlay and launches a
 * coroutine on the main dispatcher that calls getDataPortapeles with the dialog, the context and
 * the text field. Any other kind deletes one row from a history table, removing it from both the
 * database and the adapter's list.
 */
package app.anova;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.database.StatisticsDatabaseHelper;


import app.anova.history.AnovaHistoryAdapter;

import overlay.LoadingOverlay;

import kotlinx.coroutines.CoroutineDispatcher;

import stats2.Item;

public final class DatabaseClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * kind comes last in the parameter list but decides how the three Objects are cast in onClick;
     * a mismatch throws ClassCastException on click.
     */
    public DatabaseClickListener(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Java picks default for every kind except 0, even though default is written first;
            // here primary, secondary and tertiary must be the adapter, the Item and the table
            // name.
            default: {
                AnovaHistoryAdapter anovaHistoryAdapter = (AnovaHistoryAdapter)this.primary;
                Item item = (Item)this.secondary;
                String tableName = (String)this.tertiary;
                int id = item.index;
                SQLiteOpenHelper statisticsDatabaseHelper = new StatisticsDatabaseHelper(anovaHistoryAdapter.context);
                SQLiteDatabase sQLiteDatabase = statisticsDatabaseHelper.getWritableDatabase();
                statisticsDatabaseHelper.getReadableDatabase();
                StringBuilder stringBuilder = new StringBuilder();
                String str = "DELETE FROM ";
                stringBuilder.append(str);
                stringBuilder.append(tableName);
                String str2 = " WHERE _id = ";
                stringBuilder.append(str2);
                // The item's index is used as _id; for example, table "anova" and index 7 give
                // DELETE FROM anova WHERE _id = 7.
                stringBuilder.append(id);
                sQLiteDatabase.execSQL(stringBuilder.toString());
                // The list and the view are updated only after execSQL returns, so a delete that
                // throws leaves both unchanged.
                anovaHistoryAdapter.items.remove(item);
                anovaHistoryAdapter.notifyDataSetChanged();
                statisticsDatabaseHelper.close();
                return;
            }
            case 0: {
                Context context = (Context)this.primary;
                DataImportDialog dataImportDialog = (DataImportDialog)this.secondary;
                TextInputEditText textInputEditText = (TextInputEditText)this.tertiary;
                LoadingOverlay.INSTANCE.show(context);
                CoroutineDispatcher scheduler = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ClipboardPasteContinuationKt.getDataPortapeles(dataImportDialog, context, textInputEditText, completion));
            }
        }
    }
}

/*
 * Click handler with five actions and a fallback selected by actionKind. Kind 0 opens another app
 * or its store page. Kinds 1 and 4 read one saved record by _id and hand its columns to a static
 * listener. Kinds 2 and 3 delete a record from the database and from the adapter's list. Any other
 * kind dismisses a NetworkingDialog and runs a callback. Each database case uses the table its
 * target currently names, and target and payload must have the types their case casts to.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.database.StatisticsDatabaseHelper;
import app.dice.NetworkingDialog;
import kotlin.jvm.functions.Function0;
import app.history2.SampleHistoryAdapter;
import app.history.StatisticsRecordList;
import app.stats.list.HistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.rows.ResultsAdapter;
import stats2.Item;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class QueryActionListener implements View.OnClickListener {

    public final int actionKind;
    public final Object target;
    public final Object payload;

    public QueryActionListener(Object target, int actionKind, Object payload) {

        this.actionKind = actionKind;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public void onClick(View v) {
        switch (actionKind){

            case 0:
                Context context = (Context) target;
                String play_url = (String) payload;

                try{
                    // A null intent means the app is not installed, so the store URL from payload
                    // opens instead; a failure in either start shows the error toast.
                    Intent apptCalDesc = context.getPackageManager().getLaunchIntentForPackage("descriptiva.desarrollo.calcdescriptiva");
                    context.startActivity(apptCalDesc != null ? apptCalDesc : new Intent(Intent.ACTION_VIEW, Uri.parse(play_url)));
                }catch (Exception e){
                    Toast.makeText(context, context.getString(R.string.ocurrioError), Toast.LENGTH_SHORT).show();
                }

                break;

            case 1: {
                HistoryAdapter resultadoPurebas = (HistoryAdapter) target;
                Item item1 = (Item) payload;
                int itemId = item1.index;
                String tableName = resultadoPurebas.selectedType;
                // One helper per click, closed only after the listener has received the data.
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(resultadoPurebas.context);
                String query = "SELECT DATOS, DATOSIMPORTANTES FROM " + tableName + " WHERE _id = " + itemId;
                Cursor cursor = helper.getReadableDatabase().rawQuery(query, null);
                String[] row = new String[2];
                // With a unique _id at most one row matches; if none does, both entries stay null
                // and are still delivered.
                while (cursor.moveToNext()) {
                    row[0] = cursor.getString(0);
                    row[1] = cursor.getString(1);
                }
                cursor.close();
                String[] data = {row[0], row[1]};
                // The listener is static on HistoryAdapter, so it must be set before this
                // click happens.
                HistoryAdapter.selectionListener.onSelected(data);
                helper.close();
                break;
            }

            case 2: {
                ResultsAdapter itemAdapter = (ResultsAdapter) target;
                Item item = (Item) payload;
                int itemId = item.index;
                String tableName = itemAdapter.selectedTest;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(itemAdapter.context);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // The database row is deleted before the list is touched, so if execSQL throws,
                // the row stays visible and the list still matches the table.
                writableDatabase.execSQL("DELETE FROM " + tableName + " WHERE _id = " + itemId);
                // Removes the same Item object this listener was bound with; notifyDataSetChanged
                // then redraws the whole list.
                itemAdapter.items.remove(item);
                itemAdapter.notifyDataSetChanged();
                helper.close();
                break;
            }

            case 3: {
                SampleHistoryAdapter itemAdapter2 = (SampleHistoryAdapter) target;
                Item item2 = (Item) payload;
                int itemId = item2.index;
                String tableName = itemAdapter2.testName;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(itemAdapter2.context);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // Same deletion as case 2, applied to a SampleHistoryAdapter.
                writableDatabase.execSQL("DELETE FROM " + tableName + " WHERE _id = " + itemId);
                itemAdapter2.items.remove(item2);
                itemAdapter2.notifyDataSetChanged();
                helper.close();
                break;
            }

            case 4: {
                StatisticsRecordList statisticsRecordList3 = (StatisticsRecordList) target;
                Item item3 = (Item) payload;
                int itemId = item3.index;
                // Reads from whatever table the record list currently names, taking three columns
                // instead of two.
                String tableName = statisticsRecordList3.tableName;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(statisticsRecordList3.context);
                String query = "SELECT DATOS,DATOS1, DATOSIMPORTANTES FROM " + tableName + " WHERE _id = " + itemId;
                Cursor cursor = helper.getReadableDatabase().rawQuery(query, null);
                String[] row = new String[3];
                // If no row matches, all three entries stay null and recordListener still receives
                // them; that static listener must be set beforehand.
                while (cursor.moveToNext()) {
                    row[0] = cursor.getString(0);
                    row[1] = cursor.getString(1);
                    row[2] = cursor.getString(2);
                }
                cursor.close();
                String[] data = {row[0], row[1], row[2]};
                StatisticsRecordList.recordListener.onRecordLoaded(data);
                helper.close();
                break;
            }
            default:
                // Covers every kind other than 0 to 4; the dialog is dismissed before
                // onBasicsFunctions runs, and a null dialog throws without calling it.
                NetworkingDialog networkingDialog = (NetworkingDialog) target;
                Function0 onBasicsFunctions = (Function0) payload;
                Intrinsics.checkNotNullParameter(networkingDialog, "this$0");
                Intrinsics.checkNotNullParameter(onBasicsFunctions, "$onBasicsFunctions");
                Dialog dialog = networkingDialog.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedProperty("dialog");
                    throw null;
                }
                dialog.dismiss();
                onBasicsFunctions.invoke();
                break;
        }
    }

}

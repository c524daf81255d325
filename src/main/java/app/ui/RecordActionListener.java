/*
 * Click handler with three fixed actions and a fallback, chosen by actionKind. Kind 0 opens
 * another app or its store page. Kinds 1 and 2 delete one saved record by _id from the table their
 * target currently names and drop it from that target's list. Any other kind dismisses a
 * NetworkingDialog before running a callback. target and payload are cast per case, so each must
 * match the kind.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.database.StatisticsDatabaseHelper;
import app.dice.NetworkingDialog;
import kotlin.jvm.functions.Function0;
import app.history.StatisticsRecordList;
import app.stats.list.HistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import stats2.Item;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class RecordActionListener implements View.OnClickListener {

    public final int actionKind;
    public final Object target;
    public final Object payload;

    public RecordActionListener(Object target, int actionKind, Object payload) {
        this.actionKind = actionKind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (actionKind) {
            case 0:
                Context context = (Context) target;
                String play_url = (String) payload;
                try {
                    // A null intent means the app is not installed, so the store URL in payload is
                    // opened; a failure in either start shows the error toast.
                    Intent apptPrincipal = context.getPackageManager().getLaunchIntentForPackage("learning.learnestadistica.estadisticaanova");
                    context.startActivity(apptPrincipal != null ? apptPrincipal : new Intent(Intent.ACTION_VIEW, Uri.parse(play_url)));
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.ocurrioError), Toast.LENGTH_SHORT).show();
                }
                break;

            case 1: {
                HistoryAdapter itemAdapter = (HistoryAdapter) target;
                Item item = (Item) payload;
                int itemId = item.index;
                String tableName = itemAdapter.selectedType;
                // A fresh helper per click, closed once the list has been updated.
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(itemAdapter.context);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // The database row goes first; only if execSQL succeeds is the same bound Item
                // removed from rows and the list redrawn, so the screen never drops a row that
                // still exists in the table.
                writableDatabase.execSQL("DELETE FROM " + tableName + " WHERE _id = " + itemId);
                itemAdapter.rows.remove(item);
                itemAdapter.notifyDataSetChanged();
                helper.close();
                break;
            }

            case 2: {
                StatisticsRecordList statisticsRecordList = (StatisticsRecordList) target;
                Item item2 = (Item) payload;
                int itemId = item2.index;
                String tableName = statisticsRecordList.tableName;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(statisticsRecordList.context);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // Same deletion as kind 1, against a StatisticsRecordList and its items list.
                writableDatabase.execSQL("DELETE FROM " + tableName + " WHERE _id = " + itemId);
                statisticsRecordList.items.remove(item2);
                statisticsRecordList.notifyDataSetChanged();
                helper.close();
                break;
            }

            default:
                // Reached for any kind other than 0, 1 and 2; a null dialog throws before
                // onPremium is called.
                NetworkingDialog networkingDialog = (NetworkingDialog) target;
                Function0 onPremium = (Function0) payload;
                Intrinsics.checkNotNullParameter(networkingDialog, "this$0");
                Intrinsics.checkNotNullParameter(onPremium, "$onPremium");
                Dialog dialog = networkingDialog.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedProperty("dialog");
                    throw null;
                }
                dialog.dismiss();
                onPremium.invoke();
                break;
        }
    }
}

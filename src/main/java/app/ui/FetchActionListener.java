/*
 * Click handler whose behaviour is picked by actionKind. Kind 0 launches another app or its store
 * page. Kinds 1 and 2 load one saved record by its _id from the table the adapter currently shows,
 * and pass the column values to that adapter's static listener. Any other kind hides a response
 * through a Consumer and dismisses a NetworkingDialog. target and payload are cast per case, so
 * their types must match the chosen kind.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.database.StatisticsDatabaseHelper;
import app.dice.NetworkingDialog;
import app.history2.SampleHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.rows.ResultsAdapter;
import stats2.Item;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.function.Consumer;

public final class FetchActionListener implements View.OnClickListener {

    public final int actionKind;
    public final Object target;
    public final Object payload;

    public FetchActionListener(Object target, int actionKind, Object payload) {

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
                    // Null means the app is not installed, so the store URL in payload is opened
                    // instead; an exception from either start ends in the error toast.
                    Intent apptMuestreos = context.getPackageManager().getLaunchIntentForPackage("muestreos.desarrollo.muestreosdev");
                    context.startActivity(apptMuestreos != null ? apptMuestreos : new Intent(Intent.ACTION_VIEW, Uri.parse(play_url)));
                }catch (Exception e){
                    Toast.makeText(context, context.getString(R.string.ocurrioError), Toast.LENGTH_SHORT).show();
                }

                break;

            case 1: {
                ResultsAdapter itemAdapter = (ResultsAdapter) target;
                Item item1 = (Item) payload;
                int itemId = item1.index;
                String tableName = itemAdapter.selectedTest;
                // A new helper is opened per click and closed at the end of the case, after the
                // listener has been called.
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(itemAdapter.context);
                String query = "SELECT DATOS,FILA,COLUMNA, ESTRATOS,ERROR FROM " + tableName + " WHERE _id = " + itemId;
                Cursor cursor = helper.getReadableDatabase().rawQuery(query, null);
                String[] row = new String[5];
                // A matching _id should give at most one row; if several match the last one wins,
                // and if none match every entry of row stays null and is still passed on.
                while (cursor.moveToNext()) {
                    row[0] = cursor.getString(0);
                    row[1] = cursor.getString(1);
                    row[2] = cursor.getString(2);
                    row[3] = cursor.getString(3);
                    row[4] = cursor.getString(4);
                }
                cursor.close();
                String[] data = {row[0], row[1], row[2], row[3], row[4]};
                // The callback is static on ResultsAdapter, so it must be assigned before any row
                // is clicked, or this throws NullPointerException.
                ResultsAdapter.callback.onResult(data);
                helper.close();
                break;
            }

            case 2: {
                SampleHistoryAdapter itemAdapter2 = (SampleHistoryAdapter) target;
                Item item2 = (Item) payload;
                int itemId = item2.index;
                String tableName = itemAdapter2.testName;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(itemAdapter2.context);
                // Same lookup as case 1 but reading two columns, from the table named by the
                // adapter's testName.
                String query = "SELECT DATOS, DATOSIMPORTANTES FROM " + tableName + " WHERE _id = " + itemId;
                Cursor cursor = helper.getReadableDatabase().rawQuery(query, null);
                String[] row = new String[2];
                while (cursor.moveToNext()) {
                    row[0] = cursor.getString(0);
                    row[1] = cursor.getString(1);
                }
                cursor.close();
                String[] data = {row[0], row[1]};
                SampleHistoryAdapter.selectionListener.onItemSelected(data);
                helper.close();
                break;
            }

            default:
                Consumer responseVisibility = (Consumer) target;
                NetworkingDialog networkingDialog = (NetworkingDialog) payload;
                // Both arguments are checked first, so a null fails before any UI change.
                Intrinsics.checkNotNullParameter(responseVisibility, "$responseVisibility");
                Intrinsics.checkNotNullParameter(networkingDialog, "this$0");

                // Visibility is reset before the dialog closes; a null dialog then throws and
                // leaves the dialog open.
                responseVisibility.accept(false);
                Dialog dialog = networkingDialog.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedProperty("dialog");
                    throw null;
                }
                dialog.dismiss();
                break;
        }
    }

}

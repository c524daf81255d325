/*
 * Handles a click in one of two modes chosen by kind, using three untyped references whose meaning
 * depends on the mode. In mode 0, used by AnovaHistoryAdapter's recover button, they are the
 * adapter, the Item and a table name. That mode reads the saved row from SQLite and puts its
 * values into the ANOVA screen held by the adapter's shared dialog holder. It then hands parsing
 * to that screen's executor behind a loading overlay and dismisses the bottom sheet. Any other
 * kind treats the references as an input field and two labels and resets them.
 */
package app.anova.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.anova.results.GroupsParseTask;

import app.database.StatisticsDatabaseHelper;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import stats2.Item;

import ui.statistics.DialogHolder;

import overlay.LoadingOverlay;

public final class HistoryRowClickListener implements View.OnClickListener {
    /**
     * 0 reloads a saved ANOVA record; any other value resets three views.
     */
    public final int kind;
    public final Object adapter;
    public final Object item;
    public final Object tableName;

    public HistoryRowClickListener(Object adapter, Object item, Object tableName, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.tableName = tableName;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object tableRef = tableName;
        Object itemRef = item;
        Object adapterRef = adapter;
        switch (kind) {
            case 0: {
                AnovaHistoryAdapter adapter = (AnovaHistoryAdapter) adapterRef;
                Item item = (Item) itemRef;
                String tableName = (String) tableRef;
                int id = item.index;
                StatisticsDatabaseHelper dbHelper = new StatisticsDatabaseHelper(adapter.context);
                // The row is picked by item.index used as _id, and the table name comes from the
                // caller.
                String sql = "SELECT DATOS, DTITULOS,MUESTRAS,GRUPOS,ALFA,MUESTRAS,DIMPORTANTES FROM " + tableName + " WHERE _id = " + id;
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                PDH100_AnovaUnFactor anovaView = null;
                Cursor cur = db.rawQuery(sql, null);
                String[] data = new String[7];
                // If several rows match, the last row's values remain. If none match, every slot
                // stays null, and the Integer.parseInt calls below then throw
                // NumberFormatException.
                while (cur.moveToNext()) {
                    data[0] = cur.getString(0);
                    data[1] = cur.getString(1);
                    data[2] = cur.getString(2);
                    data[3] = cur.getString(3);
                    data[4] = cur.getString(4);
                    data[5] = cur.getString(4);
                    data[6] = cur.getString(4);
                }
                cur.close();

                String[] result = new String[]{
                        data[0],
                        data[1],
                        data[2],
                        data[3],
                        data[4],
                        data[5],
                        data[6]
                };


                // Requires AnovaHistoryAdapter.sharedState to hold a DialogHolder. If it is null,
                // this line throws a NullPointerException before the dialog is dismissed or the
                // helper closed.
                DialogHolder dc = (DialogHolder) AnovaHistoryAdapter.sharedState;
                Context context1 = dc.context;
                BottomSheetDialog view1 = dc.dialog;

                Context context = context1;
                // When the dialog's context is not the ANOVA activity, nothing is loaded, but the
                // dialog is still dismissed.
                if (context instanceof PDH100_AnovaUnFactor) {
                    anovaView = (PDH100_AnovaUnFactor) context;
                }

                if (anovaView != null) {
                    String jCad = result[0];
                    String jDat = result[1];
                    int jgrupos = Integer.parseInt(result[2]);
                    int jmuestras = Integer.parseInt(result[3]);
                    String jAlfa = result[4];

                    anovaView.alphaInput.setText(jAlfa);

                    // The overlay is shown before the task is queued, so it is already visible
                    // while GroupsParseTask runs on the activity's executor.
                    LoadingOverlay.INSTANCE.show(anovaView);

                    GroupsParseTask task1 = new GroupsParseTask(anovaView, jCad, jDat, jgrupos, jmuestras);
                    anovaView.executor.execute(task1);
                }

                BottomSheetDialog dialog = view1;
                dialog.dismiss();


                // Closed after dismissal.
                dbHelper.close();
                return;
            }
            default: {
                // In this mode, adapter must be an EditText and item and tableName must be
                // TextViews; otherwise these casts throw ClassCastException.
                TextView editText2 = (EditText) adapterRef;
                TextView textView = (TextView) itemRef;
                TextView textView2 = (TextView) tableRef;
                editText2.setText("");
                textView.setText("0");
                textView2.setText("S \u2192 n");
                return;
            }
        }
    }
}

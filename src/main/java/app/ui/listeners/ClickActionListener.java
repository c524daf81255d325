/*
 * Handles clicks for two screens, chosen by mode. Mode 0 starts a regression task on the
 * regression activity's executor, and any other mode deletes a saved item from the CALVARIANZA
 * table and from the adapter's list. The owner and payload are cast to the types each mode
 * expects, so a mismatched pair fails with ClassCastException.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.database.StatisticsDatabaseHelper;
import app.runnables.RegressionTask;
import app.saved.SavedDataAdapter;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import stats2.Item;

import java.util.List;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public ClickActionListener(Object owner,int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public void onClick(View view) {
        switch(mode){

            case(0):{
                // InputChangeListener sets both indices when a cell is selected. The task runs
                // only when neither index is -1; otherwise the click is ignored.
                if (((PDH100_RegresionLineal) owner).lastIndex != -1 && ((PDH100_RegresionLineal) owner).selectedIndex != -1) {
                    ((PDH100_RegresionLineal) owner).executor.execute(
                            new RegressionTask(
                                    ((PDH100_RegresionLineal) owner),
                                    ((List)payload),
                                    ((PDH100_RegresionLineal) owner).secondInput.getText().toString(),
                                    2
                            ));
                }

                break;
            }

            default:{
                SavedDataAdapter arr = ((SavedDataAdapter)owner);
                Item item = (Item)payload;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(arr.context);
                SQLiteDatabase db = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // The row is removed from the database first, then from the in-memory list, and
                // notifyDataSetChanged then redraws the list without it.
                db.execSQL("DELETE FROM CALVARIANZA WHERE _id = " + item.index);
                arr.items.remove(item);
                arr.notifyDataSetChanged();
                helper.close();
                break;
            }

        }



    }
}

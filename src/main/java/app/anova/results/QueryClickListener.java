/*
 * Handles clicks in one of two ways, chosen by tag. Tag 0 commits searchInput's text into the list
 * at the activity's pending column and selected row through HypothesisController.changeListItem;
 * DeleteConfirmConsumer then refreshes that column when the change reports success. Any other tag
 * reads one record by _id from the table named in the adapter's selectedMode and passes its five
 * fields to the static ConglomeradoAdapter.listener.
 */
package app.anova.results;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.adapter.ConglomeradoAdapter;
import app.hypothesis.registry.HypothesisController;
import app.database.StatisticsDatabaseHelper;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import stats2.Item;

import java.util.List;

public final class QueryClickListener implements View.OnClickListener {
    public final int tag;
    public final Object owner;
    public final Object payload;

    public QueryClickListener(Object owner, int n, Object payload) {
        this.tag = n;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int n = this.tag;
        Object argument = this.payload;
        Object target = this.owner;
        switch (n) {
            case 0: {
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) target;
                List list = (List) argument;
                int column = activity.pendingIndex;
                int row = activity.selectedIndex;
                // −1 in either index means no cell is pending, so the click does nothing.
                if (column != -1 && row != -1) {
                    String text = activity.searchInput.getText().toString();
                    DeleteConfirmConsumer consumer = new DeleteConfirmConsumer(activity, column);
                    HypothesisController.changeListItem(column, row, text, list, consumer);
                }
                return;
            }
            default: {
                ConglomeradoAdapter adapter = (ConglomeradoAdapter) target;
                Item item = (Item) argument;
                int id = item.index;
                String tableName = adapter.selectedMode;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(adapter.context);
                // The five selected columns are read in this order into slots 0 to 4 below.
                String query = "SELECT DATOS,FILA,COLUMNA, ESTRATOS,ERROR FROM " + tableName + " WHERE _id = " + id;
                Cursor cursor = helper.getReadableDatabase().rawQuery(query, null);
                String[] row = new String[5];
                // If several rows match, the last one wins; if none match, all five slots stay
                // null and the listener still receives them.
                while (cursor.moveToNext()) {
                    row[0] = cursor.getString(0);
                    row[1] = cursor.getString(1);
                    row[2] = cursor.getString(2);
                    row[3] = cursor.getString(3);
                    row[4] = cursor.getString(4);
                }
                cursor.close();
                String[] result = {row[0], row[1], row[2], row[3], row[4]};
                ConglomeradoAdapter.listener.onResult(result);
                // The helper is closed only after the cursor and the listener call are done.
                helper.close();
                return;
            }
        }
    }
}

/*
 * Dispatches a click by action. With 0, it deletes the clicked Item's record from the adapter's
 * SQLite table and from its list. Any other value hands the fragment's typed text to
 * HypothesisController.changeListItem for its pending cell and selected row. owner and payload are
 * cast to match action, so a mismatched pair fails with ClassCastException on click.
 */
package app.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.database.StatisticsDatabaseHelper;
import app.hypothesis2.SummaryTestFragment;
import app.ui.listeners.ResultConsumer;
import app.hypothesis.registry.HypothesisController;

import java.util.List;

import stats2.Item;

public final class RowActionClickListener implements View.OnClickListener {

    // 0: delete a saved row of the adapter; otherwise: update the selected cell of the fragment
    public final int action;
    public final Object owner;
    /**
     * An Item when action is 0, otherwise the List of rows passed on to changeListItem.
     */
    public final Object payload;

    public RowActionClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SavedRowsAdapter savedRowsAdapter = (SavedRowsAdapter) this.owner;
                Item item = (Item) this.payload;
                int rowId = item.index;
                // Filled by the adapter's onBindViewHolder, so it is set once the clicked row has
                // been bound.
                String tableName = savedRowsAdapter.tableName;
                SQLiteOpenHelper helper = new StatisticsDatabaseHelper(savedRowsAdapter.context);
                SQLiteDatabase database = helper.getWritableDatabase();
                helper.getReadableDatabase();
                // The Item's index serves as the _id. Removing the same Item from the list and
                // notifying the adapter keeps the view in step with the table.
                database.execSQL("DELETE FROM " + tableName + " WHERE _id = " + rowId);
                savedRowsAdapter.items.remove(item);
                savedRowsAdapter.notifyDataSetChanged();
                helper.close();
                return;
            }
            default: {
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) this.owner;
                List list = (List) this.payload;
                // -1 means no cell or no row is chosen, and the click is then ignored.
                if (summaryTestFragment.pendingIndex != -1 && summaryTestFragment.selectedRow != -1) {
                    String input = summaryTestFragment.dataInput.getText().toString();
                    int cell = summaryTestFragment.pendingIndex;
                    int row = summaryTestFragment.selectedRow;
                    ResultConsumer resultConsumer = new ResultConsumer(1, summaryTestFragment);
                    HypothesisController.changeListItem(cell, row, input, list, resultConsumer);
                }
                return;
            }
        }
    }
}

/*
 * Handles clicks in two roles chosen by the type code. Type 0 commits the text in the calculator's
 * input field to the selected cell by running a CellUpdateTask on the background executor. Any
 * other type deletes a stored record. There, the target is a ConglomeradoAdapter and the data is
 * an Item whose index is used as the row id in the table named by the adapter's selectedMode.
 * After the delete, the item is removed from the adapter's list and the adapter is redrawn.
 */
package app.listeners2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import java.util.List;

import app.adapter.ConglomeradoAdapter;
import app.database.StatisticsDatabaseHelper;
import stats2.Item;

public final class RowClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final Object data;

   public RowClickListener(Object target, int type, Object data) {
      this.type = type;
      this.target = target;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object data = this.data;
      Object target = this.target;
      switch(type) {
      case 0: {
         PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar)target;
         List rows = (List)data;
         // -1 in either index means no cell has been selected yet, so the click does nothing until
         // SelectionListener records one.
         if(calculator.lastIndex != -1 && calculator.lastSelectedIndex != -1) {
            String text = calculator.inputEditText.getText().toString();
            CellUpdateTask task = new CellUpdateTask(calculator, rows, text);
            calculator.backgroundExecutor.execute(task);
         }

         return;
      }
      default: {
         ConglomeradoAdapter adapter = (ConglomeradoAdapter)target;
         Item item = (Item)data;
         int id = item.index;
         String table = adapter.selectedMode;
         SQLiteOpenHelper helper = new StatisticsDatabaseHelper(adapter.context);
         SQLiteDatabase database = helper.getWritableDatabase();
         helper.getReadableDatabase();
         database.execSQL("DELETE FROM " + table + " WHERE _id = " + id);
         adapter.items.remove(item);
         adapter.notifyDataSetChanged();
         helper.close();
         return;
      }
      }
   }
}

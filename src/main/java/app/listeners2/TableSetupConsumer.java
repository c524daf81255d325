/*
 * Builds the calculator's cell table once its rows are loaded. It creates a GroupStore from the
 * rows, stores it on the calculator, sets its page size and cell backgrounds, and attaches it to
 * the RecyclerView. It then wires the listeners that drive editing: ScrollLoadListener for
 * horizontal paging, SelectionListener for cell taps, and RowClickListener on the result view for
 * committing edits.
 */
package app.listeners2;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import java.util.List;
import java.util.function.Consumer;

import app.groups.GroupStore;

public final class TableSetupConsumer implements Consumer {
   public final PDH107_CalculadoraVar calculator;
   public final int rowCount;
   public final int columnCount;
   public final int cellWidth;
   public final int cellHeight;
   public final int scrollOffset;

   public TableSetupConsumer(PDH107_CalculadoraVar calculator, int rowCount, int columnCount, int cellWidth, int cellHeight, int scrollOffset) {
      this.calculator = calculator;
      this.rowCount = rowCount;
      this.columnCount = columnCount;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.scrollOffset = scrollOffset;
   }

   @Override
   public final void accept(Object value) {
      int rowCount = this.rowCount;
      int columnCount = this.columnCount;
      List rows = (List)value;
      PDH107_CalculadoraVar calculator = this.calculator;
      GroupStore store = new GroupStore(calculator, rows, rowCount, columnCount, calculator.selectedIndex);
      // The store must be assigned to calculator.dataSource before the lines below, because they
      // and the attached listeners read it from the calculator rather than from the local
      // variable.
      calculator.dataSource = store;
      store.setCellSize(this.cellWidth, this.cellHeight);
      GroupStore dataSource = calculator.dataSource;
      dataSource.pageSize = 15;
      dataSource.selectedBackground = R.drawable.selected_item;
      dataSource.unselectedBackground = R.drawable.unselected_item;
      LinearLayoutManager manager = new LinearLayoutManager(calculator);
      calculator.recyclerView.setItemAnimator(null);
      calculator.recyclerView.setLayoutManager(manager);
      // retryCount starts at the store's load threshold, so the first scroll check in
      // ScrollLoadListener has a position to compare against.
      calculator.retryCount = calculator.dataSource.getLoadThreshold();
      calculator.scrollView.setOnScrollChangeListener(new ScrollLoadListener(calculator, this.scrollOffset));
      calculator.recyclerView.setAdapter(calculator.dataSource);
      calculator.dataSource.listener = new SelectionListener(calculator);
      calculator.resultTextView.setOnClickListener(new RowClickListener(calculator, 0, rows));
      // 4 is View.INVISIBLE; the button keeps its layout space.
      calculator.keyboard.nextButton.setVisibility(View.INVISIBLE);
   }
}

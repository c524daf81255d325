/*
 * Writes an edited value into the shared row data at the cell the calculator last recorded as
 * selected. It then posts a RefreshTask of type 1 to the main handler, so only that row is
 * redrawn.
 */
package app.listeners2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import java.util.List;

public final class CellUpdateTask implements Runnable {
   public final PDH107_CalculadoraVar calculator;
   public final List rows;
   public final String value;

   public CellUpdateTask(PDH107_CalculadoraVar calculator, List rows, String value) {
      this.calculator = calculator;
      this.rows = rows;
      this.value = value;
   }

   @Override
   public final void run() {
      PDH107_CalculadoraVar calculator = this.calculator;
      int rowIndex = calculator.lastIndex;
      ((List)this.rows.get(rowIndex)).set(calculator.lastSelectedIndex, this.value);
      calculator.mainHandler.post(new RefreshTask(calculator, 1));
   }
}

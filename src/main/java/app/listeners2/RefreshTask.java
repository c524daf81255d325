/*
 * Refreshes the calculator's GroupStore in one of two ways, chosen by the type code. Type 0
 * reloads the whole store through the main handler, then posts a ResetTask to hide the loading
 * overlay. Any other type redraws only the row at the calculator's lastIndex, which is what
 * CellUpdateTask requests after a cell is edited.
 */
package app.listeners2;

import android.os.Handler;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import app.groups.GroupStore;

public final class RefreshTask implements Runnable {
   public final int type;
   public final PDH107_CalculadoraVar calculator;

   public RefreshTask(PDH107_CalculadoraVar calculator, int type) {
      this.type = type;
      this.calculator = calculator;
   }

   @Override
   public final void run() {
      int type = this.type;
      PDH107_CalculadoraVar calculator = this.calculator;
      switch(type) {
      case 0:
         GroupStore store = calculator.dataSource;
         Handler handler = calculator.mainHandler;
         store.reload(handler);
         handler.post(new ResetTask());
         return;
      default:
         calculator.dataSource.refreshRow(calculator.lastIndex);
      }
   }
}

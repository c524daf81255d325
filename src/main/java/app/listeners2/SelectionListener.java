/*
 * Records the row and column of a tapped table cell on the calculator, where RowClickListener and
 * CellUpdateTask read them. It also puts the cell's text into the input field, with the cursor at
 * the end so editing continues after the existing text.
 */
package app.listeners2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import app.groups.GroupStore;

public final class SelectionListener implements GroupStore.InputListener {
   public final PDH107_CalculadoraVar calculator;

   public SelectionListener(PDH107_CalculadoraVar calculator) {
      this.calculator = calculator;
   }

   @Override
   public final void onCellSelected(int row, int column, String text) {
      PDH107_CalculadoraVar calculator = this.calculator;
      calculator.lastIndex = row;
      calculator.lastSelectedIndex = column;
      calculator.inputEditText.setText(text);
      calculator.inputEditText.setSelection(text.length());
   }
}

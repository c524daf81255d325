/*
 * Loads more table data as the user scrolls horizontally in the calculator's scroll view. The
 * calculator's retryCount field holds the scroll position at which the next load triggers. It is
 * refreshed from the store's load threshold after every load.
 */
package app.listeners2;

import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import app.groups.GroupStore;

public final class ScrollLoadListener implements View.OnScrollChangeListener {
   public final PDH107_CalculadoraVar calculator;
   public final int scrollOffset;

   public ScrollLoadListener(PDH107_CalculadoraVar calculator, int scrollOffset) {
      this.calculator = calculator;
      this.scrollOffset = scrollOffset;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      PDH107_CalculadoraVar calculator = this.calculator;
      int scrolled = view.getScrollX() + this.scrollOffset;
      // loads more cells while scrolling right past the current threshold
      if(scrollX - oldScrollX > 0 && scrolled >= calculator.retryCount) {
         int selectedIndex = calculator.selectedIndex;
         GroupStore store = calculator.dataSource;
         // Loading continues only while selectedIndex exceeds the store's loadedCount; for
         // example, with 20 selected and 15 loaded, loadMore is called.
         if(selectedIndex > store.loadedCount) {
            store.loadMore();
            calculator.retryCount = calculator.dataSource.getLoadThreshold();
         }
      }
   }
}

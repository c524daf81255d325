/*
 * Dispatches a consumed value by type code. Type 0 installs a loaded row list into the
 * calculator's GroupStore, passing the main handler, and then hides the loading overlay. Type 1
 * forwards a Boolean to the back-press handler of PDH101_AgrupadoIntervalos, and any other code
 * forwards one to PDH104_UnaProporcion. The host passed in must be the activity that its branch
 * casts to.
 */
package app.listeners2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import java.util.List;
import java.util.function.Consumer;

import androidx.appcompat.app.AppCompatActivity;
import overlay.LoadingOverlay;

public final class ListResultConsumer implements Consumer {
   public final int type;
   public final AppCompatActivity host;

   public ListResultConsumer(AppCompatActivity host, int type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final void accept(Object value) {
      int type = this.type;
      AppCompatActivity host = this.host;
      switch(type) {
      case 0:
         PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar)host;
         List rows = (List)value;
         calculator.dataSource.setData(rows, calculator.mainHandler);
         LoadingOverlay.INSTANCE.hide();
         return;
      case 1:
         PDH101_AgrupadoIntervalos.handleBackPress((PDH101_AgrupadoIntervalos)host, (Boolean)value);
         return;
      default:
         PDH104_UnaProporcion.handleBackConfirmed((PDH104_UnaProporcion)host, (Boolean)value);
      }
   }
}

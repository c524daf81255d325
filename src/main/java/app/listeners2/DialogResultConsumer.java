/*
 * Consumes a result delivered to one of three activity hosts, picked by the type code. For types 0
 * and 1, a String[] value is loaded data and starts background work on the host's executor. A
 * plain String is an error message, shown after the overlay is hidden, and any other value type is
 * ignored. Type 0 passes the values to a DeferredRunnable with a mode taken from two radio
 * buttons. Type 1 reads three integer fields, builds a dialog and passes everything to a
 * StatsComputeTask. Any other type code treats the value as a Boolean confirmation for
 * PDH106_PHZ2Medias_Conocido.
 */
package app.listeners2;

import util.NumberParser;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.dispatch.DeferredRunnable;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;

import java.util.ArrayList;
import java.util.function.Consumer;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners3.StatsComputeTask;
import overlay.LoadingOverlay;
import app.stats.graphs.GraphData;
import app.ui.listeners.DialogDismissListener;

public final class DialogResultConsumer implements Consumer {
   public final int type;
   public final AppCompatActivity host;

   public DialogResultConsumer(AppCompatActivity host, int type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final void accept(Object value) {
      LoadingOverlay overlay = LoadingOverlay.INSTANCE;
      int type = this.type;
      AppCompatActivity host = this.host;
      switch(type) {
      case 0: {
         PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar)host;
         if(value instanceof String[]) {
            String[] values = (String[])value;
            int checked = calculator.radioOption1.isChecked() ? 1 : 0;
            // the second option overrides the first one with 0
            int mode = !calculator.radioOption2.isChecked() ? checked : 0;
            // Example: option1 checked and option2 unchecked gives mode 1; both unchecked gives 0.
            DeferredRunnable task = new DeferredRunnable(calculator, values, mode);
            calculator.backgroundExecutor.execute(task);
         } else if(value instanceof String) {
            String message = (String)value;
            overlay.hide();
            overlay.showMessage(calculator, message);
         }

         return;
      }
      case 1: {
         PDH101_AgrupadoIntervalos intervals = (PDH101_AgrupadoIntervalos)host;
         if(value instanceof String[]) {
            String[] values = (String[])value;
            // All three fields must parse before any dialog is built, so a bad entry returns
            // before any view or task is created.
            String firstText = intervals.inputFirst.getText().toString();
            String secondText = intervals.inputSecond.getText().toString();
            String thirdText = intervals.inputThird.getText().toString();
            // An empty or non-numeric field hides the loading overlay and stops here.
            int first;
            int second;
            int third;
            try {
               first = Integer.parseInt(firstText);
               second = Integer.parseInt(secondText);
               third = Integer.parseInt(thirdText);
            } catch(NumberFormatException e) {
               overlay.hide();
               return;
            }
            // The dialog is created but not shown here; it and the container view inside it are
            // handed to StatsComputeTask.
            AlertDialog.Builder builder = new AlertDialog.Builder(intervals, android.R.style.Theme_Material_Light_NoActionBar);
            View view = intervals.getLayoutInflater().inflate(R.layout.pdh101_container_tipo, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // The interval count field is read only when custom intervals are selected; otherwise
            // 0 is passed.
            int customValue = intervals.radioCustomIntervals.isChecked() ? NumberParser.parseInt(intervals.inputIntervalCount) : 0;
            Button backButton = view.findViewById(R.id.back);
            int mode = intervals.radioOption.isChecked() ? 1 : 2;
            LinearLayout container = view.findViewById(R.id.P_Simple);
            // The task receives the checkboxes in this list order, with checkFifth placed ahead of
            // checkFourth.
            ArrayList options = new ArrayList();
            options.add(intervals.checkFirst);
            options.add(intervals.checkSecond);
            options.add(intervals.checkThird);
            options.add(intervals.checkFifth);
            options.add(intervals.checkFourth);
            backButton.setText(intervals.getText(R.string.menu_datosAgrupados));
            GraphData graphData = new GraphData();
            StatsComputeTask task = new StatsComputeTask(intervals, graphData, values, mode, first, second, third, customValue, container, options, dialog);
            intervals.executor.execute(task);
            // The back button lives in the dialog's own inflated view, so its listener dismisses
            // the dialog built above.
            backButton.setOnClickListener(new DialogDismissListener(dialog, 1));
         } else if(value instanceof String) {
            String message = (String)value;
            overlay.hide();
            overlay.showMessage(intervals, message);
         }

         return;
      }
      default:
         // The value is cast to Boolean without a type check, so this branch relies on its
         // producer sending only Boolean values.
         PDH106_PHZ2Medias_Conocido.finishIfConfirmed((PDH106_PHZ2Medias_Conocido)host, (Boolean)value);
      }
   }
}

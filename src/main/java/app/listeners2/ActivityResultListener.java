package app.listeners2;

import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.util.ArrayList;

import callbacks.TextCallback;
import app.hypothesis2.SummaryTestFragment;
import app.overlay.LoadingOverlay;
import app.results.LaunchResult;
import app.results.ResultListener;
import app.runnables.ImportTask;
import app.runnables.LoadDataTask;
import app.tasks.ImportDataTask;

/**
 * Routes an activity result back to its host by type: 0 is the variance calculator import, 1 the
 * grouped-intervals import, 2 the summary test fragment import, and anything else a speech
 * recognition result.
 */
public final class ActivityResultListener implements ResultListener {
   public final int type;
   public final TextCallback host;

   public ActivityResultListener(TextCallback host, int type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final void onResult(Object result) {
      LoadingOverlay overlay = LoadingOverlay.INSTANCE;
      int type = this.type;
      String imported = null;
      TextCallback host = this.host;
      switch(type) {
      case 0: {
         PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar)host;
         LaunchResult launchResult = (LaunchResult)result;
         // A resultCode of -1 is Activity.RESULT_OK; cancelled or failed launches fall through and
         // do nothing.
         if(launchResult.resultCode == -1) {
            Intent data = launchResult.data;
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            // The overlay is shown only when an import string actually arrived, so a missing extra
            // leaves the screen untouched.
            if(imported != null) {
               overlay.show(calculator);
               ImportTask task = new ImportTask(calculator, 3, imported);
               calculator.backgroundExecutor.execute(task);
            }
         }

         return;
      }
      case 1: {
         PDH101_AgrupadoIntervalos intervals = (PDH101_AgrupadoIntervalos)host;
         LaunchResult launchResult = (LaunchResult)result;
         if(launchResult.resultCode == -1) {
            Intent data = launchResult.data;
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            if(imported != null) {
               overlay.show(intervals);
               ImportDataTask task = new ImportDataTask(intervals, 1, imported);
               intervals.executor.execute(task);
            }
         }

         return;
      }
      case 2: {
         SummaryTestFragment fragment = (SummaryTestFragment)host;
         LaunchResult launchResult = (LaunchResult)result;
         if(launchResult.resultCode == -1) {
            Intent data = launchResult.data;
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            if(imported != null) {
               // 0 is View.VISIBLE; the progress bar is shown in addition to the activity-wide
               // overlay.
               fragment.progressBar.setVisibility(0);
               overlay.show(fragment.requireActivity());
               LoadDataTask task = new LoadDataTask(fragment, 7, imported);
               fragment.executor.execute(task);
            }
         }

         return;
      }
      default: {
         LaunchResult launchResult = (LaunchResult)result;
         if(launchResult.resultCode == -1) {
            // Unlike the import cases, data is not null-checked here, so an OK result without an
            // Intent would throw.
            ArrayList<String> matches = launchResult.data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the top-ranked recognition match is passed on; an empty or absent list is
            // ignored.
            if(matches != null && !matches.isEmpty()) {
               host.onSpeechResult(matches.get(0));
            }
         }

         return;
      }
      }
   }
}

/*
 * Routes the result of a launched activity to one of several hosts, chosen by the type code given
 * at construction. Types 0, 1 and 2 expect an OK result carrying a string under KEY_DATA_IMPORT.
 * When one arrives, the loading overlay is shown and a LoadDataTask is queued on that host's own
 * executor with a host-specific mode of 3, 1 or 7. Any other type reads the speech recognizer's
 * result list and hands the first match to the host's onText callback. Each branch casts the host
 * to the concrete type it expects, so the type code and the host must be paired correctly at
 * construction.
 */
package app.listeners2;

import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.util.ArrayList;

import callbacks.TextCallback;
import app.hypothesis2.SummaryTestFragment;
import overlay.LoadingOverlay;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.runnables.LoadDataTask;

public final class ActivityResultListener implements ActivityResultCallback {
   /**
    * Picks the branch in onActivityResult: 0 needs a PDH107_CalculadoraVar host, 1 a
    * PDH101_AgrupadoIntervalos, 2 a SummaryTestFragment, and anything else needs only a
    * TextCallback.
    */
   public final int type;
   public final TextCallback host;

   public ActivityResultListener(TextCallback host, int type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final void onActivityResult(Object result) {
      LoadingOverlay overlay = LoadingOverlay.INSTANCE;
      int type = this.type;
      String imported = null;
      TextCallback host = this.host;
      switch(type) {
      case 0: {
         PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar)host;
         ActivityResult launchResult = (ActivityResult)result;
         // -1 is Activity.RESULT_OK, so cancelled launches fall through and nothing happens.
         if(launchResult.getResultCode() == -1) {
            Intent data = launchResult.getData();
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            // A missing Intent or a missing extra leaves imported null, so no overlay is shown and
            // no task is queued.
            if(imported != null) {
               overlay.show(calculator);
               LoadDataTask task = new LoadDataTask(calculator, 3, imported);
               calculator.backgroundExecutor.execute(task);
            }
         }

         return;
      }
      case 1: {
         PDH101_AgrupadoIntervalos intervals = (PDH101_AgrupadoIntervalos)host;
         ActivityResult launchResult = (ActivityResult)result;
         if(launchResult.getResultCode() == -1) {
            Intent data = launchResult.getData();
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            if(imported != null) {
               overlay.show(intervals);
               LoadDataTask task = new LoadDataTask(intervals, 1, imported);
               intervals.executor.execute(task);
            }
         }

         return;
      }
      case 2: {
         SummaryTestFragment fragment = (SummaryTestFragment)host;
         ActivityResult launchResult = (ActivityResult)result;
         if(launchResult.getResultCode() == -1) {
            Intent data = launchResult.getData();
            if(data != null) {
               imported = data.getStringExtra("KEY_DATA_IMPORT");
            }

            if(imported != null) {
               // A fragment is not an activity, so the overlay is attached to its host activity;
               // requireActivity throws if the fragment is not attached.
               overlay.show(fragment.requireActivity());
               LoadDataTask task = new LoadDataTask(fragment, 7, imported);
               fragment.executor.execute(task);
            }
         }

         return;
      }
      default: {
         ActivityResult launchResult = (ActivityResult)result;
         if(launchResult.getResultCode() == -1) {
            ArrayList<String> matches = launchResult.getData().getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first entry of the result list is passed on; a null or empty list leaves
            // the host untouched.
            if(matches != null && !matches.isEmpty()) {
               host.onText(matches.get(0));
            }
         }

         return;
      }
      }
   }
}

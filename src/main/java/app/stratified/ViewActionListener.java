/*
 * Handles a click in one of two ways chosen by type. Type 0 treats target as a NeymanFragment and
 * view as its variance panel, hiding the panel and close button and showing the calculator button
 * again. Any other type treats target as an IniciarAplicacion and view as a Button: it shows
 * progress, disables the button and, if the time check passes, routes by stored flags. A purchase
 * flag starts InicioPresentacion, a consent flag schedules a delayed task, and otherwise stored
 * consent data is wiped and a new consent request is submitted.
 */
package app.stratified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.InicioPresentacion;

import consent.ConsentDialogHelper;
import handlers.ConsentFailureHandler;
import items.HistoryItemClickListener;
import app.runnables.TaskRunner;

import java.util.HashSet;

import l9.d0_2;
import l9.f1_2;
import l9.h_2;
import l9.i1_2;
import l9.j1_2;

public final class ViewActionListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; the casts there throw ClassCastException if target and view
    * don't fit that branch.
    */
   public final int type;
   public final Object target;
   public final View view;

   public ViewActionListener(Object target, View view, int type) {
      this.type = type;
      this.target = target;
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      switch (this.type) {
         case 0:
            NeymanFragment fragment = (NeymanFragment)this.target;
            LinearLayout varianceLayout = (LinearLayout)this.view;
            fragment.closeSButton.setVisibility(View.GONE);
            varianceLayout.setVisibility(View.GONE);
            fragment.calculatorButton.setVisibility(View.VISIBLE);
            break;
         default:
            IniciarAplicacion activity = (IniciarAplicacion)this.target;
            Button button = (Button)this.view;
            activity.progressBar.setVisibility(View.VISIBLE);
            button.setText("Loading...");
            button.setEnabled(false);
            // Ignore clicks that arrive less than two seconds after the previous accepted one.
            if (SystemClock.elapsedRealtime() - activity.lastBackPressTime < 2000L) {
               return;
            }

            activity.lastBackPressTime = SystemClock.elapsedRealtime();
            // Mode 0 is MODE_PRIVATE, and a true flag here skips the consent handling.
            SharedPreferences purchasePrefs = activity.getSharedPreferences("compraRealizada", 0);
            if (purchasePrefs.getBoolean("compraRealizada", false)) {
               activity.startActivity(new Intent(activity, InicioPresentacion.class));
               // finishAffinity also closes the activities below this one in the task that share
               // its affinity.
               activity.finishAffinity();
            } else {
               SharedPreferences consentPrefs = activity.getSharedPreferences("consentGDPR", Context.MODE_PRIVATE);
               if (consentPrefs.getBoolean("consentGDPR", false)) {
                  (new Handler()).postDelayed((Runnable)(new TaskRunner(12, activity)), 2000L);
               } else {
                  ConsentDialogHelper helper = activity.dialogHelper;
                  jb.d_2.a_2 builder = new jb.d_2.a_2();
                  builder.a = false;
                  jb.d_2 parameters = new jb.d_2(builder);
                  // Clear any stored consent state before requesting a fresh consent update.
                  f1_2 information = l9.a_2.a(helper.activity).b();
                  helper.consentInformation = information;
                  // The remembered keys are passed to d0_2.b before the set is cleared, and the
                  // three preference removals are written asynchronously by apply.
                  information.c.c.set(null);
                  h_2 consentInfo = information.a;
                  HashSet storedKeys = consentInfo.c;
                  d0_2.b(consentInfo.a, storedKeys);
                  storedKeys.clear();
                  consentInfo.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
                  // Flag e is reset under the lock on d, then set again under the same lock before
                  // the request is built.
                  synchronized(information.d) {
                     information.e = false;
                  }

                  f1_2 current = helper.consentInformation;
                  Activity helperActivity = helper.activity;
                  HistoryItemClickListener successListener = new HistoryItemClickListener(helper);
                  ConsentFailureHandler failureHandler = new ConsentFailureHandler(helper);
                  synchronized(current.d) {
                     current.e = true;
                  }

                  j1_2 requester = current.b;
                  i1_2 request = new i1_2(requester, helperActivity, parameters, successListener, failureHandler);
                  // The request carries the helper's activity, the parameters and both handlers,
                  // and runs on the requester's executor rather than inside this click.
                  requester.c.execute(request);
               }
            }
            break;
      }
   }
}

/*
 * Runs one of several screen actions chosen by kind, against a target whose class differs per
 * branch. The actions are hiding the overlay, reloading the ANOVA grid, resetting the frequency
 * table, forwarding to listener interfaces, or opening the two-proportion formulas. Every kind not
 * listed falls into the F table branch, which looks up that screen's views, wires focus listeners,
 * the text watcher and the buttons, attaches the banner and fades the container in. That branch
 * needs the layout already set, since otherwise every findViewById there returns null and the
 * listener calls fail.
 */
package menu;

import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

import androidx.appcompat.widget.ScreenHelpers;

import app.ads.AdManager;
import app.callbacks2.LifecycleListener;
import app.callbacks2.ViewStateListener;
import app.dispatch.DelayedRunnable;
import app.frequency.FocusChangeDispatcher;
import app.listeners2.ResetTask;
import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.listeners5.ProgressListener;
import app.samplesize.FocusDispatcher;
import app.ui.listeners.DialogClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105TablaFRevealListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;

import overlay.LoadingOverlay;

import watchers.FisherTextWatcher;

/**
 * Runnable that picks its action by kind: voice-command actions of several screens, the ANOVA
 * clear and the deferred setup of the F table (14, and any kind not listed). target must be of the
 * type the matching case casts to.
 */
public final class MenuItemHandler implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Read once so each branch casts the same reference. A kind paired with the wrong target
        // class throws ClassCastException at the cast.
        Object obj = this.target;
        // Kinds 6, 8, 9 and any other unlisted value all take the default branch and so need a
        // PDH105_TablaF target.
        switch (this.kind) {
            // hide() has no effect when no overlay is showing, so running this branch twice
            // changes nothing.
            case 4:
                // A saved ANOVA record with no groups: nothing to restore, only the overlay goes.
                LoadingOverlay.INSTANCE.hide();
                return;
            case 5: {
                // ANOVA clear: the grid is reloaded empty, then the overlay is hidden.
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) obj;
                // reload receives mainHandler, and ResetTask is posted to that same handler right
                // after. The reset is therefore queued behind anything reload had already posted
                // there.
                activity.dataSource.reload(activity.mainHandler);
                activity.mainHandler.post(new ResetTask());
                return;
            }
            case 7:
                ((PDH101_TablaFrecuencia) obj).resetAndRestart();
                return;
            case 10:
                ((LifecycleListener) obj).onReset();
                return;
            case 11:
                ((ViewStateListener) obj).onClose();
                return;
            case 12:
                ((PDH106_2Proporciones) obj).showFormulasSheet();
                return;
            case 13:
                // The "calculate" voice command of the ProgressListener pages.
                ((ProgressListener) obj).onCalculateRequested();
                return;
            default: {
                // F table setup, posted from onCreate once the container is laid out.
                PDH105_TablaF activity = (PDH105_TablaF) obj;
                // All lookups come first, because the listener and watcher calls below dereference
                // these fields and would throw on null.
                activity.keyboard = activity.findViewById(R.id.keyboard);
                activity.alphaInput = activity.findViewById(R.id.et_FisherNS);
                activity.alphaNumeratorDfInput = activity.findViewById(R.id.et_Fisher_GradosLibertadM);
                activity.alphaDenominatorDfInput = activity.findViewById(R.id.et_Fisher_GradosLibertadN);
                activity.alphaLabel = activity.findViewById(R.id.ValorSignificancia);
                activity.statisticLabel = activity.findViewById(R.id.Numeral);
                activity.lowerLabel = activity.findViewById(R.id.ValorNumerador);
                activity.upperLabel = activity.findViewById(R.id.ValorDenominador);
                activity.pValueLabel = activity.findViewById(R.id.ValorResultado);
                activity.valueInput = activity.findViewById(R.id.et_f);
                activity.numeratorDfInput = activity.findViewById(R.id.et_Num);
                activity.denominatorDfInput = activity.findViewById(R.id.et_Den);
                activity.resultLabel = activity.findViewById(R.id.ResultadoF);
                // Each input points the layout's MyKeyboard at itself when focused; the system
                // soft keyboard stays hidden.
                activity.alphaInput.setOnFocusChangeListener(new FocusInputDispatcher(7, activity));
                // The six dispatchers differ by class and kind code but all receive the activity,
                // so each can reach the activity's fields, such as keyboard, when focus changes.
                activity.alphaNumeratorDfInput.setOnFocusChangeListener(new FocusTextDispatcher(6, activity));
                activity.alphaDenominatorDfInput.setOnFocusChangeListener(new FocusRefreshDispatcher(6, activity));
                activity.valueInput.setOnFocusChangeListener(new FocusValidationDispatcher(7, activity));
                activity.numeratorDfInput.setOnFocusChangeListener(new FocusDispatcher(6, activity));
                activity.denominatorDfInput.setOnFocusChangeListener(new FocusChangeDispatcher(5, activity));
                activity.alphaInput.setShowSoftInputOnFocus(false);
                activity.alphaNumeratorDfInput.setShowSoftInputOnFocus(false);
                activity.alphaDenominatorDfInput.setShowSoftInputOnFocus(false);
                activity.valueInput.setShowSoftInputOnFocus(false);
                activity.numeratorDfInput.setShowSoftInputOnFocus(false);
                activity.denominatorDfInput.setShowSoftInputOnFocus(false);
                // α and the two df give the critical F; "0.0000" prints four decimals, "#" whole
                // numbers.
                FisherTextWatcher watcher = new FisherTextWatcher(activity, new DecimalFormat("#"), new DecimalFormat("0.0000"));
                // The one watcher instance is shared by the three α-section inputs, so an edit in
                // any of them triggers it. The value and df inputs get no watcher here.
                activity.alphaInput.addTextChangedListener(watcher);
                activity.alphaNumeratorDfInput.addTextChangedListener(watcher);
                activity.alphaDenominatorDfInput.addTextChangedListener(watcher);
                ((TextView) activity.findViewById(R.id.calcular)).setOnClickListener(new DialogClickListener(activity, 14));
                // Back finishes with a fade (DelayedRunnable's F-table branch).
                activity.findViewById(R.id.btnAtras).setOnClickListener(view -> new DelayedRunnable(5, activity).run());
                // The content frame's first child is the root view set by setContentView, and the
                // banner is attached to that root.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // The end listener hides the overlay and shows the container.
                ScreenHelpers.fade(activity.containerView, 1.0f, 500L).setListener(new PDH105TablaFRevealListener(activity)).start();
                return;
            }
        }
    }
}

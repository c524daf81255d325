/*
 * Runs one screen action chosen by an integer kind fixed at construction, and casts the shared
 * target to the screen type that case expects. The actions are opening a form dialog, reloading a
 * grid off the calling thread behind an overlay, requesting a restart, clearing two inputs, or
 * wiring a test screen's fields, buttons, banner and fade-in. The setup cases look up views with
 * findViewById, so the target's layout must already be set or the later listener calls hit null
 * views. A target of the wrong type fails at the cast, when run executes. Every kind other than 3,
 * 4, 6, 7, 8 and 9 falls to the default, which assumes the equal-variances screen, and each case
 * returns, so no case falls into the next.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;


import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapters.SectionsAdapter;

import app.ads.AdManager;
import app.anova.ClickRouter;
import app.anova.results.ActionClickListener;
import app.callback.ViewStateListener;
import app.click.ClickDispatcher;
import app.click.FocusChangeDispatcher;
import app.listeners.FocusChangeListener;
import app.listeners.SwitchClickListener;
import app.listeners2.ResetTask;
import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.listeners4.FocusChangeHandler;
import app.listeners4.ViewClickListener;
import app.probability.screens.PoissonFragment;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher2;

import calleren.ui.RawDataTestFragment;
import calleren.ui.SummaryStatsTestFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.ShowContentListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.ContainerShowListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;

import overlay.LoadingOverlay;

import ui.pager.PagerPageListener;

/**
 * Runnable that picks its action by kind: voice-command actions and the deferred setup of three
 * hypothesis-test screens (8 one proportion, 9 two proportions, any kind not listed, 10, equal
 * variances). target must be of the type the matching case casts to.
 */
public final class VoiceAndHypothesisSetupRunnable implements Runnable {
    /**
     * Selects the case in run. Because it is final, a posted instance always performs the same
     * action however often it runs.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. It is only cast inside run, so a mismatch with kind
     * surfaces when the runnable executes, not when it is built.
     */
    public final Object target;

    public VoiceAndHypothesisSetupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 3:
                ((PDH100_RegresionLineal) obj).showFormDialog();
                return;
            case 4: {
                // The grid is reloaded empty behind the overlay, which is hidden once the reload
                // has posted its rows.
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) obj;
                // The overlay is shown on the calling thread before the background job is
                // submitted, so it is already up when any reloaded rows arrive.
                LoadingOverlay.INSTANCE.show(activity);
                // The reload runs on the activity's executor, not on the thread that called run.
                // The main handler is passed in so the store can post its rows back to the main
                // thread.
                activity.executor.execute(() -> {
                    activity.groupStore.reload(activity.mainHandler);
                    // This is posted only after reload returns, so on the same handler's queue it
                    // lands behind every row post made during the reload. Posts without delay run
                    // in order.
                    activity.mainHandler.post(new ResetTask());
                });
                return;
            }
            case 6:
                ((ViewStateListener) obj).onRestartRequested();
                return;
            case 7: {
                PoissonFragment fragment = (PoissonFragment) obj;
                // Both Poisson inputs are set to empty text. The views themselves stay bound and
                // enabled.
                fragment.sampleSizeInput.setText("");
                fragment.successesInput.setText("");
                return;
            }
            case 8: {
                PDH104_UnaProporcion activity = (PDH104_UnaProporcion) obj;
                // All five fields are looked up before any listener or soft-input call below,
                // because those calls dereference these fields.
                activity.keyboard = activity.findViewById(R.id.keyboard);
                activity.entra_NivelSig = activity.findViewById(R.id.N_significancia);
                activity.Entrada_Hipotesis_Prueba = activity.findViewById(R.id.PropHipotetica);
                activity.Entrada_X = activity.findViewById(R.id.cant_deseado);
                activity.Entrada_Muestra = activity.findViewById(R.id.n_muestra);
                // The in-app keyboard types into whichever field has focus.
                activity.entra_NivelSig.setOnFocusChangeListener(new FocusChangeListener(3, activity));
                activity.Entrada_Hipotesis_Prueba.setOnFocusChangeListener(new FocusDispatcher2(4, activity));
                activity.Entrada_X.setOnFocusChangeListener(new AltFocusDispatcher(2, activity));
                activity.Entrada_Muestra.setOnFocusChangeListener(new FocusChangeDispatcher(3, activity));
                // With the system soft keyboard disabled on focus, the in-app keyboard bound by
                // the focus listeners is the only way to type into these fields.
                activity.entra_NivelSig.setShowSoftInputOnFocus(false);
                activity.Entrada_Hipotesis_Prueba.setShowSoftInputOnFocus(false);
                activity.Entrada_X.setShowSoftInputOnFocus(false);
                activity.Entrada_Muestra.setShowSoftInputOnFocus(false);
                activity.findViewById(R.id.nuevo).setOnClickListener(new ViewClickListener(4, activity));
                activity.findViewById(R.id.calcular).setOnClickListener(new ActionClickListener(8, activity));
                activity.findViewById(R.id.formula).setOnClickListener(new ClickDispatcher(9, activity));
                activity.findViewById(R.id.atras).setOnClickListener(new ClickRouter(4, activity));
                // The first child of android.R.id.content is the root of the activity's own
                // layout, and that is where the banner is placed.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // Fades the container to full opacity over 500 ms. The listener receives the
                // animation's events.
                ScreenHelpers.fade(activity.container, 1.0f, 500L).setListener(new ShowContentListener(activity)).start();
                return;
            }
            case 9: {
                PDH106_2Proporciones activity = (PDH106_2Proporciones) obj;
                activity.keyboard = activity.findViewById(R.id.keyboard);
                // The nine views are bound first for the same reason as in the one-proportion
                // case: the calls that follow read these fields.
                activity.alphaInput = activity.findViewById(R.id.N_significancia);
                activity.differenceInput = activity.findViewById(R.id.PropHipotetica);
                activity.successesOneInput = activity.findViewById(R.id.Deseado1);
                activity.sampleOneInput = activity.findViewById(R.id.Muestra1);
                activity.successesTwoInput = activity.findViewById(R.id.Deseado2);
                activity.sampleTwoInput = activity.findViewById(R.id.Muestra2);
                activity.separateRadio = activity.findViewById(R.id.Separada);
                activity.pooledRadio = activity.findViewById(R.id.Agrupada);
                // The in-app keyboard types into whichever field has focus.
                activity.successesOneInput.setOnFocusChangeListener(new FocusInputDispatcher(1, activity));
                activity.sampleOneInput.setOnFocusChangeListener(new FocusTextDispatcher(3, activity));
                activity.successesTwoInput.setOnFocusChangeListener(new FocusRefreshDispatcher(4, activity));
                activity.sampleTwoInput.setOnFocusChangeListener(new FocusValidationDispatcher(3, activity));
                activity.differenceInput.setOnFocusChangeListener(new FocusChangeHandler(3, activity));
                // hasFocus is ignored, so the keyboard is rebound to the significance field on
                // both gaining and losing focus.
                activity.alphaInput.setOnFocusChangeListener((view, hasFocus) -> activity.bindKeyboardInput(activity.alphaInput));
                activity.alphaInput.setShowSoftInputOnFocus(false);
                activity.successesOneInput.setShowSoftInputOnFocus(false);
                activity.sampleOneInput.setShowSoftInputOnFocus(false);
                activity.successesTwoInput.setShowSoftInputOnFocus(false);
                activity.sampleTwoInput.setShowSoftInputOnFocus(false);
                activity.differenceInput.setShowSoftInputOnFocus(false);
                activity.findViewById(R.id.nuevo).setOnClickListener(new ViewClickListener(8, activity));
                // Two different ActionClickListener classes are used here. calcular gets the
                // app.listeners one, built as (activity, 8), and formula gets the imported
                // app.anova.results one, built as (10, activity).
                activity.findViewById(R.id.calcular).setOnClickListener(new app.listeners.ActionClickListener(activity, 8));
                activity.findViewById(R.id.atras).setOnClickListener(new ClickRouter(6, activity));
                activity.findViewById(R.id.formula).setOnClickListener(new ActionClickListener(10, activity));
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                ScreenHelpers.fade(activity.containerView, 1.0f, 500L).setListener(new ContainerShowListener(activity)).start();
                return;
            }
            default: {
                // Any kind not matched above reaches this case, so target must then be the
                // equal-variances screen.
                PDH106_2Z_DesVarIguales activity = (PDH106_2Z_DesVarIguales) obj;
                activity.viewPager = activity.findViewById(R.id.pager);
                TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
                View backButton = activity.findViewById(R.id.btnAtras);
                View formulaButton = activity.findViewById(R.id.btnFormula);
                // Page 0 takes the data as comma lists, page 1 as summary values.
                activity.pagerAdapter = new SectionsAdapter(activity);
                activity.pagerAdapter.addFragment(new RawDataTestFragment());
                activity.pagerAdapter.addFragment(new SummaryStatsTestFragment());
                // The adapter is filled before it is attached, so both pages already exist when
                // the pager first asks for items.
                activity.viewPager.setAdapter(activity.pagerAdapter);
                activity.viewPager.registerOnPageChangeCallback(new PagerPageListener(activity));
                // The mediator names position 0 from the comma-data string and every other
                // position from the summary string. attach() creates the tabs and keeps them in
                // step with the pager.
                new TabLayoutMediator(tabLayout, activity.viewPager, (tab, position) ->
                        tab.setText(position == 0 ? R.string.A1PH_coma : R.string.A1PH_Resumidos)).attach();
                backButton.setOnClickListener(new SwitchClickListener(11, activity));
                // The formula button uses the app.listeners ActionClickListener with selector 9,
                // the same class the two-proportion screen uses for calcular.
                formulaButton.setOnClickListener(new app.listeners.ActionClickListener(activity, 9));
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                ScreenHelpers.fade(activity.containerView, 1.0f, 500L).setListener(new PDH106_2Z_DesVarIguales.RevealAnimationListener(activity)).start();
                return;
            }
        }
    }
}

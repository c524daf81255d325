/*
 * Defers one of several screen actions into a Runnable. The constructor captures an owner, a case
 * id and one argument, and run() casts both objects to the types that id expects before acting.
 * Ids 7 and 8 split a comma-separated string into values for a screen's group store and post
 * follow-up tasks to that screen's main handler. Id 9, id 10, id 11 and any other id open or close
 * activities, using the argument as a Context. A mismatched id and owner type fails with
 * ClassCastException when run() executes, not at construction.
 */
package app.runnables;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;

import java.util.Arrays;

import app.voice3.VoiceCommands;
import app.navigation.VoiceCommandRegistry;
import app.listeners3.TrimFunction;
import app.listeners3.StringArrayFactory;
import app.anova.results.StringArrayAllocator;
import app.listeners.DelayedTask;
import app.stats.navigation.NavigationHandlers;

import app.header.HeaderPresenter;
import processing.QueuedTask;

/** Runs one of several deferred actions, selected by {@link #caseId}. */
public final class ConglomeradoRouter implements Runnable {
    /**
     * Selects the branch in run(): 7 through 11 have their own cases, and any other value takes
     * the default branch.
     */
    public final int caseId;
    /**
     * Its concrete type must match caseId, e.g. PDH101_NoAgrupados for 8; in several branches it
     * is only null-checked before a static call.
     */
    public final Object owner;
    /**
     * A comma-separated String for ids 7 and 8, and a Context for every other id.
     */
    public final Object argument;

    public ConglomeradoRouter(Object owner, int caseId, Object argument) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            default:
                // Reached for every id not listed below (NavigationHandlers passes 12).
                NavigationHandlers navigationHandlers = (NavigationHandlers) this.owner;
                Context navigationContext = (Context) this.argument;
                // getClass() here only forces a NullPointerException when owner is null; the same
                // idiom recurs in each branch.
                navigationHandlers.getClass();
                NavigationHandlers.closeWithFade(navigationContext);
                return;
            case 7:
                PDH101_AgrupadoPuntualmente puntualmente = (PDH101_AgrupadoPuntualmente) this.owner;
                String puntualValues = (String) this.argument;
                puntualmente.getClass();
                boolean puntualEmpty = puntualValues.isEmpty();
                Handler puntualHandler = puntualmente.mainHandler;
                // An empty string posts QueuedTask(5, ...) but does not return, so execution still
                // reaches the split below.
                if (puntualEmpty) {
                    puntualHandler.post(new QueuedTask(5, puntualmente));
                }
                // Limit -1 keeps empty fields, trailing ones included: "4,,9," yields the four
                // pieces "4", "", "9" and "", and each is then mapped through TrimFunction(1).
                String[] puntualItems = (String[]) Arrays.stream(puntualValues.split(",", -1)).map(new TrimFunction(1)).toArray(new StringArrayFactory(1));
                puntualmente.groupStore.loadValues(Arrays.asList(puntualItems), puntualHandler);
                puntualHandler.post(new DelayedTask(2));
                return;
            case 8:
                PDH101_NoAgrupados agrupados = (PDH101_NoAgrupados) this.owner;
                String agrupadosValues = (String) this.argument;
                agrupados.getClass();
                boolean agrupadosEmpty = agrupadosValues.isEmpty();
                Handler agrupadosHandler = agrupados.mainHandler;
                if (agrupadosEmpty) {
                    agrupadosHandler.post(new MenuAction(8, agrupados));
                }
                String[] agrupadosItems = (String[]) Arrays.stream(agrupadosValues.split(",", -1)).map(new TrimFunction(0)).toArray(new StringArrayAllocator(1));
                agrupados.groupStore.loadValues(Arrays.asList(agrupadosItems), agrupadosHandler);
                agrupadosHandler.post(new DelayedTask(0));
                return;
            case 9:
                VoiceCommandRegistry registry = (VoiceCommandRegistry) this.owner;
                Context registryContext = (Context) this.argument;
                registry.getClass();
                VoiceCommandRegistry.openEstratificadoEstimate(registryContext, "EstimarMediaPoblacional");
                return;
            case 10:
                HeaderPresenter navigator = (HeaderPresenter) this.owner;
                Context navigatorContext = (Context) this.argument;
                navigator.getClass();
                // The cast requires the Context to be a PDH103_DistribucionContinua; otherwise
                // ClassCastException is thrown before finish() runs.
                Activity activity = (PDH103_DistribucionContinua) navigatorContext;
                activity.finish();
                // Called right after finish(), this replaces the exit animation with the platform
                // fade-in and fade-out.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 11:
                VoiceCommands voiceCommands = (VoiceCommands) this.owner;
                Context voiceContext = (Context) this.argument;
                voiceCommands.getClass();
                VoiceCommands.finishWithFade(voiceContext);
                return;
        }
    }
}

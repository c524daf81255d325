/*
 * Defers one action selected by an integer id. Id 5 opens the stratified estimate screen for
 * "EstimarTotalPoblacional", id 6 passes the Context to VoiceCommands.notifyActivityClosed, and
 * any other id calls NavigationHandlers.invokeReset. Each branch casts the owner and a Context
 * argument to the types it needs.
 */
package app.runnables;

import android.content.Context;

import app.voice3.VoiceCommands;
import app.navigation.VoiceCommandRegistry;
import app.stats.navigation.NavigationHandlers;

/** Runs one of several deferred actions, selected by {@link #caseId}. */
public final class EstratificadoRouter implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object argument;

    public EstratificadoRouter(Object owner, int caseId, Object argument) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 5:
                VoiceCommandRegistry registry = (VoiceCommandRegistry) this.owner;
                Context registryContext = (Context) this.argument;
                // This is only a null check on owner, because the call below is static.
                registry.getClass();
                VoiceCommandRegistry.openEstratificadoEstimate(registryContext, "EstimarTotalPoblacional");
                return;
            case 6:
                VoiceCommands voiceCommands = (VoiceCommands) this.owner;
                Context voiceContext = (Context) this.argument;
                voiceCommands.getClass();
                VoiceCommands.notifyActivityClosed(voiceContext);
                return;
            // Any id other than 5 or 6 lands here, so an unexpected id triggers a reset rather
            // than an exception.
            default:
                NavigationHandlers navigationHandlers = (NavigationHandlers) this.owner;
                Context navigationContext = (Context) this.argument;
                navigationHandlers.getClass();
                NavigationHandlers.invokeReset(navigationContext);
                return;
        }
    }
}

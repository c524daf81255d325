/*
 * Defers one navigation step: mode 0 shows the stratified 'Neyman' fragment, and any other mode
 * shows the cluster 'EstimarMedia' fragment, both through the registry's static helpers.
 */
package app.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class EstratificadoRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public EstratificadoRunnable(VoiceCommandRegistry navigator, FragmentActivity context, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.context = context;
    }

    public final VoiceCommandRegistry navigator;

    @Override
    public final void run() {
        // Mode 0 needs a PDH102_MuestreoEstrateficado context and other modes need a
        // PDH102_MuestreoConglomerado, or the helper's cast throws ClassCastException.
        switch (mode) {
            case 0:
                navigator.openEstratificadoEstimate(context, "Neyman");
                break;
            default:
                navigator.openConglomeradoEstimate(context, "EstimarMedia");
        }
    }
}

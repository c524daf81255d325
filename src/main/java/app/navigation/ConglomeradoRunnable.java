/*
 * Defers one navigation step: mode 0 closes the current sampling activity, and any other mode
 * shows the simple-sampling 'ProporcionalSinN' fragment, both through the registry's static
 * helpers.
 */
package app.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class ConglomeradoRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public ConglomeradoRunnable(VoiceCommandRegistry navigator, FragmentActivity context, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.context = context;
    }

    public final VoiceCommandRegistry navigator;

    @Override
    public final void run() {
        // Non-zero modes need the context to be PDH102_MuestreoSimple, or the cast inside
        // openSimpleEstimate throws ClassCastException.
        switch (mode) {
            case 0:
                navigator.finishSamplingActivity(context);
                break;
            default:
                navigator.openSimpleEstimate(context, "ProporcionalSinN");
        }
    }
}

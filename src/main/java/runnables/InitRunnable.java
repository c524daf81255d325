/*
 * Finishes setting up the cluster-sampling screen once it runs. The argument is the saved-state
 * Bundle and decides whether the fragment is added. Every step uses views that must already be
 * inflated. The fade is started last, after all wiring is in place.
 */
package runnables;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ScreenHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.ads.AdManager;
import app.click.RestartClickListener;
import app.lorlelio.LorleLioFragment;
import app.ui.binding.ContainerBinding;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.ConglomeradoRevealListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;

/**
 * Kind 4: setup of the cluster-sampling screen, posted once its container is laid out (as the
 * stratified screen's ViewRunnable 3): the header binding, the mean calculator on a fresh start,
 * the selector (RestartClickListener 3 opens the dialog of fragmentsByTitle), back, banner, then
 * the container fades in and ConglomeradoRevealListener hides the overlay.
 */
public final class InitRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public InitRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH102_MuestreoConglomerado activity = (PDH102_MuestreoConglomerado) this.target;
        // The argument is the saved instance Bundle: null on a fresh start, non-null after
        // recreation.
        Bundle bundle = (Bundle) this.argument;
        // The binding must exist before the header text and click listener are set below.
        activity.headerBinding = new ContainerBinding(activity.containerLayout,
                (FrameLayout) activity.findViewById(R.id.contenedorFragmento),
                (TextInputEditText) activity.findViewById(R.id.tipoMuestreo));
        // The map is keyed by the translated title, so the lookup uses getString of the same
        // resource that is later written into the header.
        activity.fragmentHolder = (LorleLioFragment) activity.fragmentsByTitle.get(activity.getString(R.string.A9_ConglomeradoEstimarMedia));
        // After recreation the fragment manager restores the fragment; adding it again would
        // stack a duplicate.
        if (bundle == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedorFragmento, activity.fragmentHolder).commit();
        }
        // The header shows the title of the fragment now hosted.
        activity.headerBinding.input.setText(activity.getString(R.string.A9_ConglomeradoEstimarMedia));
        activity.headerBinding.input.setOnClickListener(new RestartClickListener(3, activity));
        // Back leaves the screen with the fade the double-back exit uses.
        ((Button) activity.findViewById(R.id.back)).setOnClickListener(view -> {
            activity.finish();
            // overridePendingTransition right after finish replaces the default exit animation
            // with the fade.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Runs last, so the container becomes visible only after every view is wired.
        ScreenHelpers.fade(activity.containerLayout, 1.0f, 500L).setListener(new ConglomeradoRevealListener(activity)).start();
    }
}

/*
 * Runs once on the main thread with the activity's saved-state Bundle as its argument. It fills
 * binding and sampleSizeFragment on the activity, which the selector click and its callback use
 * later. The fade is the last step, so every listener is in place before the content shows.
 */
package tasks;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ScreenHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.ads.AdManager;
import app.samplesize.SampleSizeFragment;
import app.stats.input.StatisticsInputCallback;
import app.ui.binding.InputBinding;
import app.ui.dialogs.DialogButtonClickListener;
import app.ui.dialogs.MapDialogHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.ShowContainerListener;

/**
 * Kind 8: setup of the simple-sampling screen once its container is laid out, as the stratified
 * screen does it: the selector binding, the first calculator (proportion, N known) on a fresh
 * start, the selector dialog of the four calculators, back, banner, then the container fades in.
 */
public final class SetupRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SetupRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        PDH102_MuestreoSimple activity = (PDH102_MuestreoSimple) this.target;
        // A null bundle means a fresh start; any other value means the activity is being
        // recreated.
        Bundle bundle = (Bundle) this.argument;
        activity.binding = new InputBinding(activity.containerLayout, (FrameLayout) activity.findViewById(R.id.contenedorFragmento),
                (TextInputEditText) activity.findViewById(R.id.tipoMuestreo));
        activity.sampleSizeFragment = new SampleSizeFragment();
        // After recreation the fragment manager restores the fragment; adding it again would
        // stack a duplicate.
        if (bundle == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedorFragmento, activity.sampleSizeFragment).commit();
        }
        // The selector text starts as the proportion-with-N calculator, matching the fragment
        // added above.
        activity.binding.input.setText(activity.getString(R.string.A9_SimplePropN));
        // Each tap reads the selector text at that moment and passes it, the activity's fragments
        // and a StatisticsInputCallback to MapDialogHelper.
        activity.binding.input.setOnClickListener(view -> MapDialogHelper.show(activity,
                activity.binding.input.getText().toString(), activity.fragments, new StatisticsInputCallback(activity)));
        ((Button) activity.findViewById(R.id.back)).setOnClickListener(new DialogButtonClickListener(activity, 5));
        // The banner goes into the first child of the content view.
        AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // ScreenHelpers.fade animates the container to alpha 1 over 500 ms, and
        // ShowContainerListener gets its callbacks.
        ScreenHelpers.fade(activity.containerLayout, 1.0f, 500L).setListener(new ShowContainerListener(activity)).start();
    }
}

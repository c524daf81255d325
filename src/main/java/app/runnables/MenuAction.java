/*
 * Holds one of six screen actions behind a Runnable so it can be posted or passed wherever a
 * Runnable is taken; kind picks the action, and target is cast to that action's screen type only
 * when run.
 */
package app.runnables;

import androidx.fragment.app.Fragment;

import app.distribution.UniformDistributionFragment;
import app.probability.screens.PoissonFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;

import overlay.LoadingOverlay;

/**
 * Runnable that picks its action by kind (voice commands, mostly): 6 clears the regression screen,
 * 7 calculates on the ungrouped-data screen, 8 tells that screen an import brought no data, 9
 * presses the Calcular button of a cluster-sampling page, 10 opens the uniform formulas and any
 * other kind (11) calculates on the Poisson page. target must be of the type the case casts to.
 */
public final class MenuAction implements Runnable {
    public final int kind;
    /**
     * Typed Object, so a target of the wrong type fails with ClassCastException at run time, not
     * at construction.
     */
    public final Object target;

    public MenuAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 6:
                ((PDH100_RegresionLineal) obj).setDefaultConfidence();
                return;
            case 7:
                ((PDH101_NoAgrupados) obj).startCalculation();
                return;
            case 8: {
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) obj;
                // The message text is read from the activity's resources, so it follows the
                // activity's locale.
                LoadingOverlay.INSTANCE.showMessage(activity, activity.getString(R.string.noHayDatos));
                return;
            }
            // requireView throws IllegalStateException when the fragment has no view, and the view
            // must contain R.id.Calcular or findViewById returns null.
            case 9:
                // The cluster pages offer no calculate in their listener; the voice command does
                // what their Calcular button does.
                ((Fragment) obj).requireView().findViewById(R.id.Calcular).performClick();
                return;
            case 10:
                ((UniformDistributionFragment) obj).showFormulaSheet();
                return;
            // Any kind outside 6 to 10 also lands here, so the target must then be a
            // PoissonFragment.
            default:
                ((PoissonFragment) obj).onCalculateClick();
                return;
        }
    }
}

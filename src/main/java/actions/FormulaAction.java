/*
 * Runs one deferred action picked by kind: the import dialog of the intervals screen (6), closing
 * the ungrouped-data screen (7), a simulated Calcular press (8), closing a settings sheet (9),
 * clearing the one-proportion inputs (10), and, for any other kind, selecting the pooled option.
 * Each case casts target to its own type, so kind and target must be paired at construction.
 */
package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

import app.anova.DataImportDialog;
import app.callbacks2.LifecycleListener;
import overlay.LoadingOverlay;

/**
 * Kind-switched Runnable: each kind belongs to one screen or listener type, and target must be of
 * that type or the cast throws.
 */
public final class FormulaAction implements Runnable {
    public final int kind;
    public final Object target;

    public FormulaAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 6: {
                // Import button of the intervals screen: the import dialog opens, then the overlay
                // shown before posting is hidden.
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) target;
                DataImportDialog.instance.show(activity, activity);
                // hide runs right after show returns, so the shared LoadingOverlay.INSTANCE stays
                // up until the dialog has been requested.
                LoadingOverlay.INSTANCE.hide();
                return;
            }
            case 7: {
                // Voice "back" on the ungrouped-data screen: close it with a fade.
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) target;
                activity.finish();
                // overridePendingTransition comes after finish so the closing uses the platform
                // fade animations instead of the default exit animation.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 8: {
                // Voice "calculate" on the stratified-sampling fragments: their listener type has no
                // calculate member, so the fragment's Calcular button is pressed.
                View button = ((Fragment) target).requireView().findViewById(R.id.Calcular);
                // The null check covers a fragment layout without an R.id.Calcular view;
                // requireView itself throws if the fragment has no view yet.
                if (button != null) {
                    button.performClick();
                }
                return;
            }
            case 9:
                // Voice "close" on the one-mean Z cells page: the settings sheet closes.
                ((LifecycleListener) target).onCloseSettings();
                return;
            case 10: {
                // Voice "clear" on the one-proportion screen: every input, significance included.
                PDH104_UnaProporcion activity = (PDH104_UnaProporcion) target;
                activity.Entrada_Hipotesis_Prueba.setText("");
                activity.Entrada_X.setText("");
                activity.Entrada_Muestra.setText("");
                activity.entra_NivelSig.setText("");
                return;
            }
            // Every kind outside 6 to 10 lands here, so any such kind needs a two-proportions
            // target whose pooledRadio has already been set up.
            default:
                // Kind 12, voice "pooled" on the two-proportions screen.
                ((PDH106_2Proporciones) target).pooledRadio.setChecked(true);
                return;
        }
    }
}

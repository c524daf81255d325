/*
 * Routes a View click to one of nine actions, chosen by the kind set at construction, and casts
 * target to the type that action needs. Depending on kind, it clears an input, calls showHistory
 * or openHistory, shows a confirmation dialog, calls showResults, finishes an activity with a
 * fade, starts CaptureCameraActivityView, or dismisses an overlay's dialog. If target does not
 * match the type expected for its kind, the cast throws ClassCastException at click time.
 */
package app.anova;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import app.lorlelio.LorleLioFragment;
import app.lorlelio.DialogConfirmListener;
import app.lorlelio.DialogDismissListener;

import app.distribution.UniformDistributionFragment;

import androidx.fragment.app.Fragment;

import app.hypothesis2.RawDataTestFragment;


import overlay.LoadingOverlay;

public final class ClickRouter
implements View.OnClickListener {
    /**
     * Selects the case in onClick; it is final, so an instance always performs the same action.
     */
    public final int kind;
    /**
     * Receives the action; its runtime type has to fit the case chosen by kind, for example kind 4
     * needs a PDH104_UnaProporcion.
     */
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TextView textView = (TextInputEditText)target;
                textView.setText("");
                return;
            }
            case 1: {
                PDH101_NoAgrupados pDH101_NoAgrupados = (PDH101_NoAgrupados)target;
                pDH101_NoAgrupados.showHistory();
                return;
            }
            case 2: {
                Fragment fragment = (LorleLioFragment)target;
                // The dialog is built on the fragment's activity; the positive button hands the
                // fragment and 0 to DialogConfirmListener, and the negative button gets a
                // DialogDismissListener built with 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener(0, fragment));
                builder.setNegativeButton("No", new DialogDismissListener(0));
                builder.create().show();
                return;
            }
            case 3: {
                UniformDistributionFragment uniformDistributionFragment = (UniformDistributionFragment)target;
                int configuracionDeTemaIsNoActivated = UniformDistributionFragment.DEFAULT_ACTION;
                uniformDistributionFragment.showResults();
                return;
            }
            case 4: {
                Activity activity = (PDH104_UnaProporcion)target;
                int cuantityFloatingPointNumbers = PDH104_UnaProporcion.INITIAL_INDEX;
                // overridePendingTransition is called right after finish so that the fade pair
                // replaces the default exit animation.
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 5: {
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment)target;
                rawDataTestFragment.openHistory();
                return;
            }
            case 6: {
                Activity activity = (PDH106_2Proporciones)target;
                int cuantityFloatingPointNumbers = PDH106_2Proporciones.defaultFlag;
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 7: {
                // This case targets the RawDataTestFragment from calleren.ui, not the
                // app.hypothesis2 class used by kind 5.
                Fragment fragment = (calleren.ui.RawDataTestFragment)target;
                int configuracionDeTemaIsNoActivated = calleren.ui.RawDataTestFragment.DEFAULT_STATE;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                Intent intent = new Intent(fragment.requireContext(), CaptureCameraActivityView.class);
                intent.putExtra("isInsert", false);
                fragment.requireContext().startActivity(intent);
                return;
            }
            case 8: {
                ((LoadingOverlay)target).dialog.dismiss();
                return;
            }
            // Every kind not listed above opens the drawer of the main container activity.
            default: {
                ((ContainerActivityPrincipal)target).dl.open();
                return;
            }
        }
    }
}

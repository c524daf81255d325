/*
 * Sends a click to one of several screens by kind. Kinds 1, 4, 7, 10 and 11 each cast target to
 * their own screen type, and every other value falls to the default branch. Most branches call one
 * method of the screen. Kind 7 checks two inputs before building a grid, and kind 11 builds a
 * confirmation dialog whose positive button receives the fragment.
 */
package clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import app.hypothesis.ui2.CalleRenFragment;
import app.lorlelio.DialogActionListener;
import app.lorlelio.NoOpDialogListener2;
import app.lorlelio.ProportionalClusterFragment;
import app.samplesize.SampleSizeMeanFragment;
import app.samplesize.SampleSizeProportionFragment;
import app.stratified.OptimalAllocationFragment;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Click handler picked by kind; target must be the screen that kind belongs to or the cast throws.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Set at construction and read on every click to choose the switch branch.
     */
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // Frequency table: the settings button opens the settings sheet.
                ((PDH101_TablaFrecuencia) this.target).bottomSheet.show();
                return;
            case 4:
                ((ProportionalClusterFragment) this.target).showFormulaSheet();
                return;
            case 7: {
                // Optimal allocation: with the strata count and the error filled, the count is
                // locked and a grid of three columns (N, S, C) by one row per stratum is built.
                OptimalAllocationFragment fragment = (OptimalAllocationFragment) this.target;
                // Both the strata count and the error must be non-empty. Otherwise only the toast
                // appears, and the grid, the visibilities and the enabled state stay as they were.
                if (!EditTextUtils.isEmpty(fragment.CantidadEstratos) && !EditTextUtils.isEmpty(fragment.ErrorEst)) {
                    // Locking the count keeps it equal to the strata number the grid is built
                    // with.
                    fragment.CantidadEstratos.setEnabled(false);
                    fragment.buildInputGrid(3, NumberParser.parseInt(fragment.CantidadEstratos), 0);
                    // The earlier result is hidden and the calculate button shown, so an old
                    // result does not sit beside the newly built grid.
                    fragment.resultadoOptimo.setVisibility(View.GONE);
                    fragment.calcularOptimo.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 10:
                ((SampleSizeMeanFragment) this.target).showHistory();
                return;
            case 11: {
                // Delete button of the history sheet: asks before clearing the whole history.
                SampleSizeProportionFragment fragment = (SampleSizeProportionFragment) this.target;
                // The builder takes getActivity, so the fragment must be attached. The negative
                // button's listener does not receive the fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogActionListener(1, fragment));
                builder.setNegativeButton("No", new NoOpDialogListener2(1));
                builder.create().show();
                return;
            }
            default:
                // Kind 16: the two-means Z comma page's settings label opens its settings sheet.
                ((CalleRenFragment) this.target).onSettingsRequested();
                return;
        }
    }
}

/*
 * Handles a click by picking one action from a fixed tag, 0 to 14 or the default, and casting the
 * stored delegate to the type that action needs. Both fields are fixed when the listener is built,
 * so each instance always performs the same action. The caller must pair each tag with a delegate
 * of the matching class, or the cast in onClick throws ClassCastException. The actions are of a
 * few kinds: write an edited name back into the ANOVA column model, dismiss or finish screens,
 * open option dialogs seeded with an input's current text, confirm a reset, start PremiumActivity,
 * or forward a history entry to a static listener.
 */
package app.anova.results;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.lorlelio.ClusterTotalFragment;
import app.distribution.UniformDistributionFragment;
import app.history3.HistoryAdapter;
import app.input.EventPayload;
import app.hypothesis2.InputTextConsumer;
import app.hypothesis.fragment.TextUpdater;
import app.hypothesis.ui3.HypothesisResultHandler;
import app.hypothesis.ui.CalleRenFragment;
import app.hypothesis2.NoOpClickListener;
import app.hypothesis.ui.ResetClickListener;
import app.hypothesis.ui2.TwoSampleTestFragment;
import app.hypothesis2.RawDataTestFragment;
import app.samplesize.SampleSizeProportionFragment;
import app.stratified.StratumDialogCallback;
import app.ui.dialogs.ArrayDialogHelper;
import app.ui.dialogs.MapDialogHelper;
import util.EditTextUtils;
import util.NumberParser;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components.CustomCellView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 14 falls through to the history
     * branch.
     */
    public final int tag;
    /**
     * Held as Object and cast per branch, so one listener class can serve activities, fragments,
     * dialogs and payloads alike.
     */
    public final Object delegate;

    public ActionClickListener(int n, Object object) {
        this.tag = n;
        this.delegate = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.tag;
        Object target = this.delegate;
        switch (n) {
            case 0: {
                // Commits the text in searchInput as the name of the column at currentIndex,
                // updating both the model list and the cell view at the same child position, so
                // the two stay in step.
                PDH100_AnovaUnFactor activity = (PDH100_AnovaUnFactor) target;
                String text = activity.searchInput.getText().toString();
                int index = activity.currentIndex;
                // List.set throws IndexOutOfBoundsException if currentIndex is outside the names
                // list; the view update below would then not run.
                activity.dataSource.columnNames.set(index, text);
                CustomCellView cell = (CustomCellView) activity.resultContainer.getChildAt(index);
                // getChildAt returns null for an index with no child, so the model is still
                // renamed even when no matching cell is on screen.
                if (cell != null) {
                    cell.setText(text);
                }
                return;
            }
            case 1: {
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
                return;
            }
            case 2: {
                ((PDH101_NoAgrupados) target).startCalculation();
                return;
            }
            case 3: {
                ClusterTotalFragment fragment = (ClusterTotalFragment) target;
                // The grid is built only when all three inputs hold text; if any is empty, a toast
                // is shown and nothing else changes.
                if (!EditTextUtils.isEmpty(fragment.clusterCountInput) && !EditTextUtils.isEmpty(fragment.totalInput)
                        && !EditTextUtils.isEmpty(fragment.errorInput)) {
                    // Disabling the count input keeps the column count used for the grid from
                    // changing after it is built.
                    fragment.clusterCountInput.setEnabled(false);
                    fragment.totalResultView.setVisibility(View.GONE);
                    fragment.calculateButton.setVisibility(View.VISIBLE);
                    int columns = NumberParser.parseInt(fragment.clusterCountInput);
                    // Clears both rows for the first `columns` entries before the grid is rebuilt;
                    // for example a count of 4 zeroes [0][0..3] and [1][0..3] and then calls
                    // buildDataGrid(2, 4, 0). numericValues must be at least 2 by columns, or this
                    // throws ArrayIndexOutOfBoundsException.
                    for (int row = 0; row < 2; row++) {
                        for (int column = 0; column < columns; column++) {
                            fragment.numericValues[row][column] = 0.0;
                        }
                    }
                    fragment.buildDataGrid(2, columns, 0);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.A19_ingresarDatos),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                PDH102_MuestreoEstrateficado activity = (PDH102_MuestreoEstrateficado) target;
                activity.inputBinding.input.setFreezesText(false);
                // The choices are the fragments map's keys, in that map's keySet iteration order;
                // the current input text is passed along with them, and StratumDialogCallback
                // receives the choice.
                ArrayDialogHelper.show(activity, activity.inputBinding.input.getText().toString(), activity.fragments.keySet().toArray(new String[0]),
                        new StratumDialogCallback(activity));
                return;
            }
            case 5: {
                ((SampleSizeProportionFragment) target).showHistory();
                return;
            }
            case 6: {
                ((UniformDistributionFragment) target).showFormulaSheet();
                return;
            }
            case 7: {
                Activity activity = (PDH103_DistribucionDiscreta) target;
                // overridePendingTransition is called right after finish so that the fade applies
                // to this exit.
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            case 8: {
                ((PDH104_UnaProporcion) target).submitProportionTest();
                return;
            }
            case 9: {
                RawDataTestFragment fragment = (RawDataTestFragment) target;
                // Cases 9, 12 and 13 share one pattern: read the hypothesis field's text and open
                // a choice dialog over the fragment's option array. They differ only in the
                // callback: InputTextConsumer here, TextUpdater with 1 or 2 below.
                fragment.hypothesisInput.setFreezesText(false);
                FragmentActivity activity = fragment.requireActivity();
                String text = fragment.hypothesisInput.getText().toString();
                InputTextConsumer handler = new InputTextConsumer(fragment);
                ArrayDialogHelper.show(activity, text, fragment.hypothesisOptions, handler);
                return;
            }
            case 10: {
                ((PDH106_2Proporciones) target).showFormulasSheet();
                return;
            }
            case 11: {
                CalleRenFragment fragment = (CalleRenFragment) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                // Only the positive button runs the reset through ResetClickListener; the negative
                // one gets a NoOpClickListener, so choosing it changes nothing.
                builder.setPositiveButton("yes", new ResetClickListener(fragment));
                builder.setNegativeButton("No", new NoOpClickListener());
                builder.create().show();
                return;
            }
            case 12: {
                calleren.ui.RawDataTestFragment fragment = (calleren.ui.RawDataTestFragment) target;
                fragment.hypothesisField.setFreezesText(false);
                FragmentActivity activity = fragment.requireActivity();
                String text = fragment.hypothesisField.getText().toString();
                TextUpdater consumer = new TextUpdater(1, fragment);
                ArrayDialogHelper.show(activity, text, fragment.hypothesisOptions, consumer);
                return;
            }
            case 13: {
                TwoSampleTestFragment fragment = (TwoSampleTestFragment) target;
                fragment.titleInput.setFreezesText(false);
                FragmentActivity activity = fragment.requireActivity();
                String text = fragment.titleInput.getText().toString();
                TextUpdater consumer = new TextUpdater(2, fragment);
                ArrayDialogHelper.show(activity, text, fragment.hypothesisTexts, consumer);
                return;
            }
            case 14: {
                Context context = (ContainerActivityPrincipal) target;
                context.startActivity(new Intent(context, PremiumActivity.class));
                return;
            }
            default: {
                // Reached for any unlisted tag; the delegate must then be an EventPayload and is
                // handed to the static HistoryAdapter.listener.
                HistoryAdapter.listener.onItemClick((EventPayload) target);
                return;
            }
        }
    }
}

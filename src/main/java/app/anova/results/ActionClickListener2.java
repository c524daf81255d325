/*
 * Runs one of fifteen click actions, chosen by the integer type fixed at construction, and casts
 * the stored target to the activity, fragment or dialog that branch expects. Most branches make
 * one call on that target, such as showing history or formula sheets or finishing an activity with
 * a fade. Cases 4 and 11 build a confirmation dialog, and case 12 opens the camera capture
 * activity. Cases 6 and 9 check their inputs, zero a value matrix and rebuild an input grid. The
 * type and target must match, or the cast throws ClassCastException when the view is clicked.
 */
package app.anova.results;

import util.EditTextUtils;
import util.NumberParser;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;

import app.lorlelio.ProportionalClusterFragment;
import app.hypothesis.ui.CalleRenFragment;
import app.hypothesis2.ExportDialogClickListener;
import app.hypothesis2.NoOpDialogClickListener;
import app.hypothesis2.SummaryTestFragment;
import app.listeners.DeleteConfirmListener;
import app.stratified.NeymanFragment;
import app.stratified.StratifiedFragment;
import app.stratified.StratifiedMeanFragment;
import overlay.LoadingOverlay;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Fixed for each listener instance, so a given instance always performs the same action.
     */
    public final int type;
    /**
     * Held as Object and cast only inside onClick, so a target of the wrong class fails at click
     * time, not at construction.
     */
    public final Object target;

    public ActionClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only case 9 reads or changes this, so its starting value of 2 is the row limit case 9
        // keeps when wiUnknownRadio is checked.
        int  defaultLimit = 2;

        switch (this.type) {
            case 0:
                PDH100_AnovaUnFactor anovaActivity = (PDH100_AnovaUnFactor) target;
                // A failure while opening the history dialog is caught, and the borrarCache string
                // is shown through LoadingOverlay instead of the app crashing.
                try {
                    anovaActivity.showHistoryDialog();
                } catch (Exception e) {
                    LoadingOverlay.INSTANCE.showMessage(anovaActivity, anovaActivity.getString(R.string.borrarCache));
                }
                return;
            case 1:
                PDH107_CalculadoraVar varCalculatorActivity = (PDH107_CalculadoraVar) target;
                varCalculatorActivity.finish();
                // Calling overridePendingTransition right after finish sets the fade used as this
                // screen closes.
                varCalculatorActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 2:
                PDH101_AgrupadoIntervalos intervalsActivity = (PDH101_AgrupadoIntervalos) target;
                intervalsActivity.showHistory();
                return;
            case 3:
                PDH101_AgrupadoPuntualmente pointGroupedActivity = (PDH101_AgrupadoPuntualmente) target;
                // The layout container is hidden before the bottom sheet is shown.
                pointGroupedActivity.layoutContainer.setVisibility(View.GONE);
                pointGroupedActivity.bottonSheet.show();
                return;
            case 4:
                PDH101_NoAgrupados ungroupedActivity = (PDH101_NoAgrupados) target;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ungroupedActivity);
                alertDialog.setTitle(R.string.EliminarTodoTitulo);
                alertDialog.setMessage(R.string.EliminarTodoMensaje);
                // Only the yes button acts, through a DeleteConfirmListener built on the activity;
                // No is bound to NoOpDialogClickListener.
                alertDialog.setPositiveButton("yes", new DeleteConfirmListener(ungroupedActivity));
                alertDialog.setNegativeButton("No", new NoOpDialogClickListener());
                alertDialog.create().show();
                return;
            case 5:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
                return;
            case 6:
                ProportionalClusterFragment clusterFragment = (ProportionalClusterFragment) target;
                // All three inputs must be non-empty; otherwise only the toast in the else branch
                // runs and nothing on the fragment changes.
                if (!EditTextUtils.isEmpty(clusterFragment.clusterCountInput) && !EditTextUtils.isEmpty(clusterFragment.errorInput) && !EditTextUtils.isEmpty(clusterFragment.totalClustersInput)) {
                    // Disabling the count input keeps the cluster count fixed for the grid built
                    // below, and the result button is swapped for the calculate button.
                    clusterFragment.clusterCountInput.setEnabled(false);
                    clusterFragment.resultButton.setVisibility(View.GONE);
                    clusterFragment.calculateButton.setVisibility(View.VISIBLE);
                    int clusterCount = NumberParser.parseInt(clusterFragment.clusterCountInput);
                    // Example: a count of 5 zeroes valueMatrix[0..1][0..4], ten cells, and then
                    // passes 2, 5 and 0 to buildInputGrid.
                    for (int i = 0; i < 2; i++) {
                        for (int j = 0; j < clusterCount; j++) {
                            clusterFragment.valueMatrix[i][j] = 0.0;
                        }
                    }
                    clusterFragment.buildInputGrid(2, clusterCount, 0);

                } else {
                    Toast.makeText(clusterFragment.getActivity(), clusterFragment.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
                }
                return;
            case 7:
                StratifiedMeanFragment meanFragment = (StratifiedMeanFragment) target;
                meanFragment.showFormulaSheet();
                return;
            case 8:
                NeymanFragment neymanFragment = (NeymanFragment) target;
                neymanFragment.showFormulas();
                return;
            case 9:
                StratifiedFragment stratifiedFragment = (StratifiedFragment) target;
                // Only the strata count and error inputs are required; which weight radio is
                // checked is not validated here.
                if (!EditTextUtils.isEmpty(stratifiedFragment.strataCountInput) && !EditTextUtils.isEmpty(stratifiedFragment.errorInput)) {
                    // The count input and both weight radios are locked, so the grid shape chosen
                    // below can't change afterwards.
                    stratifiedFragment.strataCountInput.setEnabled(false);
                    stratifiedFragment.wiKnownRadio.setEnabled(false);
                    stratifiedFragment.wiUnknownRadio.setEnabled(false);
                    // Never reassigned, so buildInputGrid always receives 0 as its third argument
                    // from this branch.
                    int rowCount = 0;
                    // Row count depends on the selected option: 2 rows, 3 rows with weights, none otherwise
                    if (stratifiedFragment.wiUnknownRadio.isChecked()) {
                        stratifiedFragment.wiLabel.setVisibility(View.GONE);
                    } else {
                        defaultLimit = 0;
                    }
                    if (stratifiedFragment.wiKnownRadio.isChecked()) {
                        stratifiedFragment.wiLabel.setVisibility(View.VISIBLE);
                        defaultLimit = 3;
                    }
                    // Example: with wiKnownRadio checked and a count of 4, defaultLimit ends at 3,
                    // twelve cells of strataNumbers are zeroed and buildInputGrid(3, 4, 0) is
                    // called; with neither radio checked the limit is 0, the loop zeroes nothing
                    // and buildInputGrid(0, 4, 0) is called.
                    int clusterCount2 = NumberParser.parseInt(stratifiedFragment.strataCountInput);
                    for (int i2 = 0; i2 < defaultLimit; i2++) {
                        for (int j2 = 0; j2 < clusterCount2; j2++) {
                            stratifiedFragment.strataNumbers[i2][j2] = 0.0;
                        }
                    }
                    stratifiedFragment.buildInputGrid(defaultLimit, clusterCount2, rowCount);
                    // The previous result is hidden and the calculate button is shown again.
                    stratifiedFragment.resultText.setVisibility(View.GONE);
                    stratifiedFragment.calculateButton.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(stratifiedFragment.getActivity(), stratifiedFragment.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
                }
                return;
            case 10:
                PDH104_PruebaHipotesisT pdh104PruebaHipotesisT = (PDH104_PruebaHipotesisT) target;
                pdh104PruebaHipotesisT.showFormulaSheet();
                return;
            case 11:
                SummaryTestFragment summaryFragment = (SummaryTestFragment) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(summaryFragment.getActivity());
                builder.setTitle(summaryFragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(summaryFragment.getString(R.string.EliminarTodoMensaje));
                // Uses the same title and message resources as case 4, but the yes button is bound
                // to an ExportDialogClickListener on the fragment.
                builder.setPositiveButton("yes", new ExportDialogClickListener(summaryFragment));
                builder.setNegativeButton("No", new NoOpDialogClickListener());
                builder.create().show();
                return;
            case 12:
                CalleRenFragment hypothesisFragment = (CalleRenFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // otherwise the camera capture screen starts with isInsert set to false.
                Intent intent = new Intent(hypothesisFragment.requireActivity(), CaptureCameraActivityView.class);
                intent.putExtra("isInsert", false);
                hypothesisFragment.requireActivity().startActivity(intent);
                return;
            case 13:
                PDH106_PHZ2Medias_Conocido zTestActivity = (PDH106_PHZ2Medias_Conocido) target;
                // Same finish-and-fade exit as case 1.
                zTestActivity.finish();
                zTestActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;


            // Every type outside 0 to 13, negative ones included, lands here and expects the ui2
            // CalleRenFragment.
            default:
                app.hypothesis.ui2.CalleRenFragment resultFragment = (app.hypothesis.ui2.CalleRenFragment) target;
                resultFragment.showHistory();
                return;

        }
    }
}

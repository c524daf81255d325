/*
 * Click handler reused by many calculator screens. Depending on action, it restarts or resets a
 * screen, opens a chooser dialog or formula sheet, confirms deletion, closes an activity or opens
 * the navigation drawer. Most branches delegate to a method on the target. Cases 5 and 6 rebuild
 * the strata input grid inline, after checking that two inputs are filled. The default branch
 * builds a volume dialog through the shared app.dice.DialogHolder.
 */
package app.click;

import util.EditTextUtils;
import util.NumberParser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.lorlelio.DialogActionListener;
import app.lorlelio.NoOpDialogListener2;
import app.lorlelio.ProportionalClusterFragment;
import app.dice.DialogHolder;
import app.ads.NavigateOrRequestAudioTask;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.CalleRenFragment;
import app.listeners4.DispatchingClickListener;
import app.samplesize.SampleSizeMeanFragment;
import app.stratified.NeymanFragment;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedFragment;
import app.stratified.StratifiedMeanFragment;
import app.ui.dialogs.ArrayDialogHelper;
import app.ui.dialogs.MapDialogHelper;
import ui.listeners.ConglomeradoResultCallback;
import lg.TextSetter;
import actions.FormulaAction;
import app.runnables.DelayedRunnable;
import overlay.LoadingOverlay;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

/**
 * One listener class shared by many screens: action selects the branch, and target must be of that
 * branch's type or the cast throws ClassCastException. Any action outside 1 to 15 falls to the
 * container activity branch.
 */
public final class RestartClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RestartClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared overlay singleton; only cases 1 and 2 use it, showing it before their work runs
        // later.
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 1:
                PDH101_AgrupadoIntervalos intervalos = (PDH101_AgrupadoIntervalos) target;
                intervalos.getClass();
                overlay.show(intervalos);
                // Posting defers the formula work until after this click handler returns, so the
                // overlay is shown before that work begins.
                intervalos.containerView.post(new FormulaAction(6, intervalos));
                break;
            case 2:
                PDH101_AgrupadoPuntualmente puntualmente = (PDH101_AgrupadoPuntualmente) target;
                puntualmente.getClass();
                overlay.show(puntualmente);
                DelayedRunnable delayed = new DelayedRunnable(3, puntualmente);
                // The work runs on the screen's executor instead of inside this click call.
                puntualmente.executor.execute(delayed);
                break;
            case 3:
                PDH102_MuestreoConglomerado conglomerado = (PDH102_MuestreoConglomerado) target;
                // Stops the EditText from saving its text in instance state; the current text is
                // read right after for the chooser.
                conglomerado.headerBinding.input.setFreezesText(false);
                String currentText = conglomerado.headerBinding.input.getText().toString();
                // Opens a chooser built from fragmentsByTitle with the current text preselected;
                // the choice is handled by ConglomeradoResultCallback.
                MapDialogHelper.show(conglomerado, currentText, conglomerado.fragmentsByTitle,
                        new ConglomeradoResultCallback(conglomerado));
                break;
            case 4:
                ProportionalClusterFragment clusterFragment = (ProportionalClusterFragment) target;
                clusterFragment.openNewCalculation();
                Toast.makeText(clusterFragment.getContext(), "Restart", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                StratifiedMeanFragment stratifiedMean = (StratifiedMeanFragment) target;
                // Both the strata count and the error input must be non-empty; otherwise only a
                // toast is shown and no field changes.
                if (!EditTextUtils.isEmpty(stratifiedMean.strataCountInput) &&
                        !EditTextUtils.isEmpty(stratifiedMean.errorInput)) {
                    // Locks the strata count and both radio buttons so they cannot drift from the
                    // grid built below.
                    stratifiedMean.strataCountInput.setEnabled(false);
                    stratifiedMean.wiKnownRadio.setEnabled(false);
                    stratifiedMean.wiUnknownRadio.setEnabled(false);
                    int rows;
                    // The row count follows the checked radio button: unknown weights give 2 rows
                    // and hide wiLabel, known weights give 3 rows and show it. The known check
                    // runs second, so it wins if both are checked, and neither checked leaves 0
                    // rows.
                    if (stratifiedMean.wiUnknownRadio.isChecked()) {
                        rows = 2;
                        stratifiedMean.wiLabel.setVisibility(View.GONE);
                    } else {
                        rows = 0;
                    }
                    if (stratifiedMean.wiKnownRadio.isChecked()) {
                        rows = 3;
                        stratifiedMean.wiLabel.setVisibility(View.VISIBLE);
                    }
                    // For example, strata count 4 with known weights zeroes a 3 by 4 block of
                    // cellValuesNumeric. The array must be at least that large, or
                    // ArrayIndexOutOfBoundsException is thrown.
                    int cols = NumberParser.parseInt(stratifiedMean.strataCountInput);
                    for (int r = 0; r < rows; r++) {
                        for (int c = 0; c < cols; c++) {
                            stratifiedMean.cellValuesNumeric[r][c] = 0.0;
                        }
                    }
                    // The grid is built with the same rows and cols that were just zeroed, so it
                    // starts empty.
                    stratifiedMean.buildInputGrid(rows, cols, 0);
                    // Hides the result button and shows the calculate button, so the next step is
                    // a fresh calculation.
                    stratifiedMean.resultButton.setVisibility(View.GONE);
                    stratifiedMean.calculateButton.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(stratifiedMean.getContext(), stratifiedMean.getString(R.string.A19_ingresarDatos),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                NeymanFragment neyman = (NeymanFragment) target;
                // Same guard as case 5: both inputs must be filled before anything is reset.
                if (!EditTextUtils.isEmpty(neyman.strataCountInput) &&
                        !EditTextUtils.isEmpty(neyman.errorInput)) {
                    neyman.strataCountInput.setEnabled(false);
                    // Neyman allocation always uses 2 rows; for example, 3 strata clears
                    // savedValues[0..1][0..2].
                    int cols = NumberParser.parseInt(neyman.strataCountInput);
                    for (int r = 0; r < 2; r++) {
                        for (int c = 0; c < cols; c++) {
                            neyman.savedValues[r][c] = 0.0;
                        }
                    }
                    neyman.buildInputGrid(2, cols, 0);
                    neyman.resultNeymanView.setVisibility(View.GONE);
                    neyman.calculateButton.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(neyman.getContext(), neyman.getString(R.string.A19_ingresarDatos),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                OptimalAllocationFragment optimalAllocationFragment = (OptimalAllocationFragment) target;
                optimalAllocationFragment.showFormulaSheet();
                break;
            case 8:
                StratifiedFragment stratifiedFragment = (StratifiedFragment) target;
                // Navigates first, then shows a fixed "Restart" toast.
                stratifiedFragment.navigateToResults();
                Toast.makeText(stratifiedFragment.getContext(), "Restart", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                SampleSizeMeanFragment sampleSizeMean = (SampleSizeMeanFragment) target;
                sampleSizeMean.showFormulaSheet();
                break;
            case 10:
                HypothesisFragment hypothesisFragment = (HypothesisFragment) target;
                // Same as case 3: the text is not saved in instance state, and its current value
                // seeds the chooser.
                hypothesisFragment.hypothesisInput.setFreezesText(false);
                FragmentActivity activity = hypothesisFragment.requireActivity();
                String hypothesisText = hypothesisFragment.hypothesisInput.getText().toString();
                TextSetter textSetter = new TextSetter(1, hypothesisFragment);
                // The option picked from hypothesisOptions is passed to a TextSetter built with
                // this fragment.
                ArrayDialogHelper.show(activity, hypothesisText, hypothesisFragment.hypothesisOptions,
                        textSetter);
                break;
            case 11:
                // The cast is to app.hypothesis.fragment.DialogHolder, a different class from the
                // app.dice.DialogHolder used in the default branch.
                Fragment dataFragment = (app.hypothesis.fragment.DialogHolder) target;
                dataFragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(dataFragment.getContext());
                builder.setTitle(dataFragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(dataFragment.getString(R.string.EliminarTodoMensaje));
                // Only the "yes" button runs DialogActionListener with this fragment; "No" gets a
                // NoOpDialogListener2.
                builder.setPositiveButton("yes", new DialogActionListener(2, dataFragment));
                builder.setNegativeButton("No", new NoOpDialogListener2(2));
                builder.create().show();
                break;
            case 12:
                PDH106_2Z_DesVarDif varDiffActivity = (PDH106_2Z_DesVarDif) target;
                varDiffActivity.finish();
                // Android applies the fade transition to this exit only when
                // overridePendingTransition is called right after finish.
                varDiffActivity.overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            case 13:
                CalleRenFragment calleRenFragment = (CalleRenFragment) target;
                calleRenFragment.calculate2();
                break;
            case 14:
                PDH106_PHZ2Medias_Conocido phz2Conocido = (PDH106_PHZ2Medias_Conocido) target;
                phz2Conocido.showFormulaSheet();
                break;
            case 15:
                ActivityFunctionsBasics basics = (ActivityFunctionsBasics) target;
                // Opens the navigation drawer.
                basics.drawerLayout.open();
                break;
            default:
                ContainerActivityPrincipal container = (ContainerActivityPrincipal) target;
                container.getClass();
                // The holder is a shared instance; assigning a new Dialog replaces whatever dialog
                // it held before.
                DialogHolder holder = DialogHolder.instance;
                NavigateOrRequestAudioTask task = new NavigateOrRequestAudioTask(container, 1);
                holder.dialog = new Dialog(container);
                holder.getDialog().setContentView(R.layout.show_screen_volumen);
                Window window = holder.getDialog().getWindow();
                // getWindow can return null, so the transparent background is set only when a
                // window exists.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                TextView aceptarView = holder.getDialog().findViewById(R.id.aceptar);
                // The accept view in the layout gets a DispatchingClickListener carrying the
                // holder and the NavigateOrRequestAudioTask for this container.
                aceptarView.setOnClickListener(new DispatchingClickListener(holder, 1, task));
                holder.getDialog().show();
                break;
        }
    }
}

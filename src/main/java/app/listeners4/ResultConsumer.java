/*
 * Receives results for three screens and reacts by kind. Kind 0 refreshes the chosen suggestion
 * row when it gets true. Kind 1 either starts a one-mean hypothesis test on a background executor
 * and saves the inputs as a history record, or shows an error text. Any other kind passes a
 * Boolean to PDH106_2Z_DesVarDif.finishIfConfirmed.
 */
package app.listeners4;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;

import java.util.function.Consumer;

import app.anova.results.DialogDismissListener;
import app.hypothesis2.HypothesisBackgroundTask;
import app.hypothesis2.SummaryTestFragment;
import app.presenter.ProgressHolder;
import overlay.LoadingOverlay;
import records.TestType;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                PDH101_AgrupadoPuntualmente pDH101_AgrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
                // A null Boolean throws NullPointerException when unboxed below, and false changes
                // nothing.
                Boolean bool = (Boolean) obj;
                int code = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                pDH101_AgrupadoPuntualmente.getClass();
                if (bool.booleanValue()) {
                    // Only the row at selectedSuggestionIndex is refreshed, not the whole list.
                    pDH101_AgrupadoPuntualmente.groupStore.refreshRow(pDH101_AgrupadoPuntualmente.selectedSuggestionIndex);
                    return;
                }
                return;
            }
            case 1: {
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) this.target;
                int code = SummaryTestFragment.DEFAULT_CODE;
                summaryTestFragment.getClass();
                // A String[] carries the data to test; a plain String is an error message.
                if (obj instanceof String[]) {
                    String[] data = (String[]) obj;
                    String hypothesis = summaryTestFragment.hypothesisInput.getText().toString();
                    String significance = summaryTestFragment.significanceInput.getText().toString();
                    String mean = summaryTestFragment.mediaInput.getText().toString();
                    int length = data.length;
                    // Throws NumberFormatException when the mean field is empty or not a number,
                    // before either the dialog or the background task exists.
                    double parseDouble = Double.parseDouble(mean);
                    AlertDialog.Builder builder = new AlertDialog.Builder(summaryTestFragment.getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
                    View inflate = summaryTestFragment.getLayoutInflater().inflate(R.layout.container_principal, null);
                    builder.setView(inflate);
                    AlertDialog create = builder.create();
                    View findViewById = inflate.findViewById(R.id.back);
                    LinearLayout linearLayout = inflate.findViewById(R.id.P_Simple);
                    ProgressHolder progressHolder = new ProgressHolder();
                    // The test runs on the fragment's executor. It receives the data, the
                    // significance and hypothesis text, the parsed mean, the result container and
                    // the dialog; the dialog is handed over here, not shown.
                    summaryTestFragment.executor.execute(new HypothesisBackgroundTask(summaryTestFragment, progressHolder, data, significance, hypothesis, parseDouble, linearLayout, create));
                    findViewById.setOnClickListener(new DialogDismissListener(create, 1));
                    // The record is added right after the task is queued, so it does not wait for
                    // the test result. The field texts are read again here, and one argument is
                    // passed as null.
                    summaryTestFragment.analysisPresenter.addRegister(summaryTestFragment.requireActivity(), data, summaryTestFragment.significanceInput.getText().toString(), summaryTestFragment.mediaInput.getText().toString(), (String) null, summaryTestFragment.hypothesisInput.getText().toString(), TestType.PDH_T_1MEDIA);
                    return;
                } else if (obj instanceof String) {
                    String str = (String) obj;
                    LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
                    // An error text first hides any running loading overlay, then shows the
                    // message on the fragment's activity; the test branch above does not run.
                    loadingOverlay.hide();
                    loadingOverlay.showMessage(summaryTestFragment.requireActivity(), str);
                    return;
                } else {
                    return;
                }
            }
            default:
                PDH106_2Z_DesVarDif.finishIfConfirmed((PDH106_2Z_DesVarDif) this.target, (Boolean) obj);
                return;
        }
    }
}

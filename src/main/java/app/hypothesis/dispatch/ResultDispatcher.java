/*
 * Routes one result value to a handler chosen by the integer fixed at construction, and casts the
 * stored target to the type that handler expects. Kinds 0 and 1 pass a Boolean to a static method
 * on the discrete-distribution activity or on the Z-test activity. Every other kind treats the
 * target as a hypothesis fragment. String data starts the test on the fragment's background
 * executor, and a single String is shown as an error.
 */
package app.hypothesis.dispatch;

import util.NumberParser;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;

import java.util.function.Consumer;

import app.ui.DialogDismissClickListener;

import app.hypothesis.fragment.CalleRenTask;
import app.hypothesis.fragment.HypothesisFragment;
import overlay.LoadingOverlay;
import app.stats.normal.CalleRenPresenter;
import records.TestType;

/**
 * Consumer que distribuye el resultado recibido según el tipo registrado en
 * el constructor:
 *
 *  - case 0 → PDH103_DistribucionDiscreta.handleBackConfirmed
 *  - case 1 → PDH104_PruebaHipotesisZ.finishOnConfirm
 *  - resto → HypothesisFragment: lanza la prueba con los datos o muestra el error
 */
public final class ResultDispatcher implements Consumer {

    /**
     * Chooses the branch in accept: 0 and 1 have their own cases, and every other value, negative
     * ones included, reaches the fragment branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the kind expects, or the cast in accept throws
     * ClassCastException.
     */
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // obj must be a Boolean; a null passes the cast unchanged and is handed on as
                // null.
                PDH103_DistribucionDiscreta.handleBackConfirmed((PDH103_DistribucionDiscreta) target, (Boolean) obj);
                return;
            }
            case 1: {
                PDH104_PruebaHipotesisZ.handleExitResult((PDH104_PruebaHipotesisZ) target, (Boolean) obj);
                return;
            }
            default: {
                HypothesisFragment fragment = (HypothesisFragment) target;
                // Any other payload, including null, matches neither test and is ignored.
                if (obj instanceof String[]) {
                    String[] dataStrings = (String[]) obj;
                    String hAlterna = fragment.hypothesisInput.getText().toString();
                    String selectedAlpha = fragment.significanceInput.getText().toString();
                    double mean = NumberParser.parse(fragment.meanInput);
                    double stdit = NumberParser.parse(fragment.knownDeviationInput);
                    // The dialog is only built here and is not shown; the task receives it
                    // together with its content container.
                    AlertDialog.Builder alpha = new AlertDialog.Builder(fragment.getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
                    View alertView = fragment.getLayoutInflater().inflate(R.layout.container_principal, null);
                    alpha.setView(alertView);
                    AlertDialog dialog = alpha.create();
                    Button btBack = alertView.findViewById(R.id.back);
                    LinearLayout content = alertView.findViewById(R.id.P_Simple);
                    CalleRenPresenter presenter1 = new CalleRenPresenter();
                    // The task runs on the fragment's executor, so accept returns before the test
                    // has finished.
                    fragment.backgroundExecutor.execute(new CalleRenTask(fragment, presenter1, dataStrings, selectedAlpha, hAlterna, mean, stdit, content, dialog));
                    btBack.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    // Stores the raw field texts rather than the parsed numbers and tags them as a
                    // one-mean Z test. This runs right after queuing the task, so it does not wait
                    // for the task's outcome.
                    fragment.hypothesisEngine.addRegister(fragment.requireActivity(), dataStrings, fragment.significanceInput.getText().toString(), fragment.meanInput.getText().toString(), fragment.knownDeviationInput.getText().toString(), fragment.hypothesisInput.getText().toString(), TestType.PDH_Z_1MEDIA);
                } else if (obj instanceof String) {
                    String error = (String) obj;
                    LoadingOverlay loading = LoadingOverlay.INSTANCE;
                    // The overlay is hidden before the message appears, so the two are not on
                    // screen together.
                    loading.hide();
                    loading.showMessage(fragment.requireActivity(), error);
                }
                return;
            }
        }
    }
}

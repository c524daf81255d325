/*
 * Consumer whose kind, fixed at construction, decides how a result is handled. Kind 0 passes a
 * Boolean to the activity's onBooleanResult. Other kinds treat the target as a DialogHolder. A
 * String[] starts a TimedTask on the holder's executor with a new result dialog and records the
 * inputs as a PDH_Z_1MEDIA register. A String hides the loading overlay and shows the text as a
 * message, and anything else is ignored.
 */
package app.hypothesis.ui3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.click.ClickListenerJ;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.TimedTask;
import app.stats.normal.CalleRenPresenter;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;

import java.util.function.Consumer;

import records.TestType;

import overlay.LoadingOverlay;

import util.NumberParser;

/**
 * Consumidor que actualiza la UI con los resultados del test
 */
public final class ResultConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        int mode = kind;
        Object owner = target;
        switch (mode) {
            case 0:
                // A value that is not a Boolean makes the cast throw.
                PDH102_MuestreoEstrateficado.onBooleanResult((PDH102_MuestreoEstrateficado) owner, (Boolean) t);
                return;
            default:
                final DialogHolder dialogFragment = (DialogHolder) owner;
                if (t instanceof String[]) {
                    String[] array = (String[]) t;
                    // The time is taken before the task is queued and is handed to TimedTask.
                    long currentTimeMillis = System.currentTimeMillis();
                    String hypothesisText = dialogFragment.hypothesisInput.getText().toString();
                    String significanceText = dialogFragment.significanceInput.getText().toString();
                    // The mean and deviation are parsed here, but the significance and hypothesis
                    // go to the task as raw text.
                    double deviation = NumberParser.parse(dialogFragment.deviationInput);
                    double mean = NumberParser.parse(dialogFragment.meanInput);
                    // Inflates the same container_principal layout as CalleRenFragment, but with
                    // the no-action-bar theme.
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogFragment.getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
                    View dialogView = dialogFragment.getLayoutInflater().inflate(R.layout.container_principal, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    Button button = dialogView.findViewById(R.id.back);
                    LinearLayout linearLayout = dialogView.findViewById(R.id.P_Simple);
                    // The holder's executor runs the task, and the dialog, its P_Simple container
                    // and a fresh CalleRenPresenter go with it.
                    dialogFragment.executor.execute(new TimedTask(dialogFragment, new CalleRenPresenter(), array, significanceText, hypothesisText, mean, deviation, linearLayout, dialog, currentTimeMillis));
                    button.setOnClickListener(new ClickListenerJ(12, dialog));
                    // The register gets the fields' raw texts, read again, not the parsed numbers,
                    // and it is added on this thread right after the task is queued.
                    dialogFragment.calculator.addRegister(dialogFragment.requireActivity(), array, dialogFragment.significanceInput.getText().toString(), dialogFragment.meanInput.getText().toString(), dialogFragment.deviationInput.getText().toString(), dialogFragment.hypothesisInput.getText().toString(), TestType.PDH_Z_1MEDIA);
                    return;
                } else if (t instanceof String) {
                    LoadingOverlay.INSTANCE.hide();
                    LoadingOverlay.INSTANCE.showMessage(dialogFragment.requireActivity(), (String) t);
                    return;
                } else {
                    // Other result types leave the overlay as it is.
                    return;
                }
        }
    }
}

/*
 * Opens or closes a calculator panel, depending on which constructor built the listener. The
 * StratifiedMeanFragment constructor sets mode 0, whose click hides the result label and panel and
 * shows the fragment's calculator button again. The OptimalAllocationFragment constructor sets
 * mode 1, whose click shows the panel, swaps the close and open controls, and wires the panel's
 * fields to fresh reset and OK listeners.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.input.Calculator;
import app.anova.history.HistoryRowClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class ModeSwitchListener implements View.OnClickListener {
    public final int mode;
    public final Fragment host;
    /**
     * Holds a TextView in mode 0 and the panel's root view in mode 1, and onClick uses it in the
     * matching way.
     */
    public final View view;
    public final LinearLayout layout;

    public ModeSwitchListener(StratifiedMeanFragment fragment, TextView view, LinearLayout layout) {
        this.mode = 0;
        this.host = fragment;
        this.view = view;
        this.layout = layout;
    }

    public ModeSwitchListener(OptimalAllocationFragment fragment, LinearLayout layout, View view) {
        this.mode = 1;
        this.host = fragment;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                StratifiedMeanFragment fragment = (StratifiedMeanFragment) this.host;
                TextView resultLabel = (TextView) this.view;
                View layout = this.layout;

                resultLabel.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                fragment.calculatorButton.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                OptimalAllocationFragment fragment = (OptimalAllocationFragment) this.host;
                LinearLayout layout = this.layout;
                View rootView = this.view;

                layout.setVisibility(View.VISIBLE);
                fragment.cerrarVruta.setVisibility(View.VISIBLE);
                fragment.calculadoraVruta.setVisibility(View.GONE);

                // These views are looked up from the stored root view on each click, so that
                // view's layout must contain these ids.
                EditText inputField = rootView.findViewById(R.id.BoxDatos);
                TextView valueText = rootView.findViewById(R.id.A1MSP_MuestraCal);
                TextView formulaText = rootView.findViewById(R.id.txt_varianza);
                TextView okButton = rootView.findViewById(R.id.BotonOk);
                TextView resetButton = rootView.findViewById(R.id.Limpiar);

                Calculator calculator = fragment.modelo;
                // Prepares the input field for comma lists before the OK listener can read it.
                calculator.setupCommaList(inputField);

                // The listeners are replaced each time the panel opens, so repeated clicks leave
                // one listener per button instead of stacking them.
                resetButton.setOnClickListener(new HistoryRowClickListener(inputField, valueText, formulaText, 1));
                okButton.setOnClickListener(new StdDevClickListener(fragment, inputField, valueText, formulaText));
                break;
            }
        }
    }
}

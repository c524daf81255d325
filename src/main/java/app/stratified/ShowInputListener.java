/*
 * Opens the calculator panel of a StratifiedMeanFragment: it shows the panel and result label and
 * hides the calculator button. It then wires the panel's input, value, formula, OK and reset views
 * to mode 0 listeners, so OK computes the sample variance and reset restores the variance label.
 * ModeSwitchListener in mode 0 undoes these visibility changes.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.input.Calculator;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class ShowInputListener implements View.OnClickListener {
    public final StratifiedMeanFragment fragment;
    public final LinearLayout panelLayout;
    public final TextView resultLabel;
    public final View rootView;

    public ShowInputListener(View view, LinearLayout panelLayout, TextView resultLabel, StratifiedMeanFragment fragment) {
        this.fragment = fragment;
        this.panelLayout = panelLayout;
        this.resultLabel = resultLabel;
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        panelLayout.setVisibility(View.VISIBLE);
        resultLabel.setVisibility(View.VISIBLE);
        fragment.calculatorButton.setVisibility(View.GONE);

        View root = this.rootView;
        // These views are found on each click inside the root view given to the constructor, so
        // that view must hold these ids. New listeners replace the earlier ones each time the
        // panel opens.
        EditText inputField = root.findViewById(R.id.BoxDatos);
        TextView valueText = root.findViewById(R.id.A1MSP_MuestraCal);
        TextView formulaText = root.findViewById(R.id.txt_varianza);
        TextView okButton = root.findViewById(R.id.BotonOk);
        TextView resetButton = root.findViewById(R.id.Limpiar);

        Calculator calculator = this.fragment.inputHelper;
        calculator.setupCommaList(inputField);

        resetButton.setOnClickListener(new ResetClickListener(inputField, valueText, formulaText, 0));
        okButton.setOnClickListener(new CalculateClickListener(fragment, inputField, valueText, formulaText, 0));
    }
}

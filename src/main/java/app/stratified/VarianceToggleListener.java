/*
 * Shows or hides a variance calculator panel for one of two host fragments. The constructor used
 * fixes the mode, and each click casts the host back to its concrete type.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import androidx.fragment.app.Fragment;
import app.input.Calculator;
import app.hypothesis.dialogs.ActionClickListener;

/**
 * Shared toggle for the variance calculator panel. The constructor chosen fixes the mode: 0 opens
 * the panel for NeymanFragment, and 1 closes it for StratifiedFragment.
 */
public final  class VarianceToggleListener implements View.OnClickListener {

    /**
     * In mode 0, the container searched for the calculator's views; in mode 1, the view hidden
     * together with the panel.
     */
    public final  View targetView;
    public final  LinearLayout layout;
    public final Fragment host;
    public final int mode;

    /**
     * Argument order differs between the two constructors: here layout comes before targetView,
     * while the StratifiedFragment overload takes targetView first.
     */
    public VarianceToggleListener(NeymanFragment host, LinearLayout layout, View targetView) {
        this.mode=0;
        this .host=    host;
        this.layout = layout;
        this.targetView = targetView;
    }
    public VarianceToggleListener(StratifiedFragment host, TextView targetView, LinearLayout layout) {
        this.mode=1;
        this .host=    host;
        this.targetView = targetView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
      switch(mode){
          case 0:
             NeymanFragment strtified=(NeymanFragment) host;
              // Show the variance calculator and wire its buttons
              layout.setVisibility(View.VISIBLE);
              strtified.closeSButton.setVisibility(View.VISIBLE);
              strtified.calculatorButton.setVisibility(View.GONE);
              EditText dataBox = targetView.findViewById(R.id.BoxDatos);
              TextView sampleText = targetView.findViewById(R.id.A1MSP_MuestraCal);
              TextView varianceText = targetView.findViewById(R.id.txt_varianza);
              View okButton = targetView.findViewById(R.id.BotonOk);
              View clearButton = targetView.findViewById(R.id.Limpiar);
              Calculator.setupCommaList(dataBox);
              clearButton.setOnClickListener(new ActionClickListener(dataBox, sampleText, varianceText, 1));
              okButton.setOnClickListener(new CalculateClickListener(strtified, dataBox, sampleText, varianceText, 1));
              break;
              case 1:
            StratifiedFragment neyman=(StratifiedFragment) host;
              // Hide the variance calculator again
              targetView.setVisibility(View.GONE);
              layout.setVisibility(View.GONE);
              neyman.calculatorButton.setVisibility(View.VISIBLE);
              break;

      }

    }


}

package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import fragment.BaseFragment;
import input.Calculator;

/**
 * Shared toggle for the variance calculator panel. The constructor chosen fixes the mode: 0 opens
 * the panel for StratifiedFragment, and 1 closes it for NeymanFragment.
 */
public final  class VarianceToggleListener implements View.OnClickListener {

    public final  View targetView;
    public final  LinearLayout layout;
    public final BaseFragment host;
    public final int mode;

    public VarianceToggleListener(StratifiedFragment host, LinearLayout layout, View targetView) {
        this.mode=0;
        this .host=    host;
        this.layout = layout;
        this.targetView = targetView;
    }
    public VarianceToggleListener(NeymanFragment host, TextView targetView, LinearLayout layout) {
        this.mode=1;
        this .host=    host;
        this.targetView = targetView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
      switch(mode){
          case 0:
             // The casts rely on the constructor matching the mode, which holds because each
             // constructor sets its own mode.
             StratifiedFragment strtified=(StratifiedFragment) host;
              // Show the variance calculator and wire its buttons
              layout.setVisibility(View.VISIBLE);
              strtified.closeCalculatorButton.setVisibility(View.VISIBLE);
              strtified.calculatorButton.setVisibility(View.GONE);
              EditText dataBox = (EditText) targetView.findViewById(R.id.BoxDatos);
              TextView sampleText = (TextView) targetView.findViewById(R.id.A1MSP_MuestraCal);
              TextView varianceText = (TextView) targetView.findViewById(R.id.txt_varianza);
              View okButton = targetView.findViewById(R.id.BotonOk);
              View clearButton = targetView.findViewById(R.id.Limpiar);
              // The child listeners are rebuilt on every open. Each open replaces the previous
              // handlers instead of stacking them.
              Calculator.bind(dataBox);
              clearButton.setOnClickListener(new ClearDataListener(dataBox, sampleText, varianceText, 1));
              okButton.setOnClickListener(new ComputeVarianceListener(strtified, dataBox, sampleText, varianceText, 1));
              break;
              case 1:
            NeymanFragment neyman=(NeymanFragment) host;
              // Hide the variance calculator again
              targetView.setVisibility(View.GONE);
              layout.setVisibility(View.GONE);
              neyman.calculatorButton.setVisibility(View.VISIBLE);
              break;

      }

    }


}

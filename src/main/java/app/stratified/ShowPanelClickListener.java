/*
 * Reveals the owner's variance input panel and wires its buttons when clicked. It shows the panel
 * and result view and hides the owner's calculator button. It then finds the data box, result
 * views, OK and clear buttons under rootView. OK is bound to a VarianceCalcClickListener and clear
 * to an ActionClickListener, so the values typed in the box flow into the variance calculation.
 */
package app.stratified;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import app.hypothesis.dialogs.ActionClickListener;
import app.input.Calculator;

public  final class ShowPanelClickListener implements View.OnClickListener
{
    public final StratifiedFragment owner;
    public final LinearLayout panel;
    public final TextView resultView;
    public final View rootView;

    public ShowPanelClickListener(View rootView, LinearLayout panel, TextView resultView, StratifiedFragment owner) {
        this.owner = owner;
        this.panel = panel;
        this.resultView = resultView;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        StratifiedFragment self = owner;
        panel.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.VISIBLE);
        // The calculator button stays hidden until something else makes it visible again.
        self.calculatorButton.setVisibility(View.GONE);

        View root = rootView;
        EditText box = root.findViewById(R.id.BoxDatos);
        TextView sampleView = root.findViewById(R.id.A1MSP_MuestraCal);
        TextView txtDato = root.findViewById(R.id.txt_varianza);
        TextView txtOk = root.findViewById(R.id.BotonOk);
        TextView limpiar = root.findViewById(R.id.Limpiar);
        // Prepares the box for comma-separated entry, which is the format
        // VarianceCalcClickListener later splits on.
        Calculator.setupCommaList(box);
        limpiar.setOnClickListener(new ActionClickListener(box, sampleView, txtDato, 1));
        // Each click installs fresh listeners on OK and clear, replacing any set by an earlier
        // click. sampleView receives the variance and txtDato the "n=" text.
        txtOk.setOnClickListener(new VarianceCalcClickListener(self, box, sampleView, txtDato));
    }
}

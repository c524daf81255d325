/*
 * Focus handler for one table cell that binds the activity's keyboardB to the cell. It then
 * installs a FocusNextIfClickListener on the keyboard's next button, passing the cell and the
 * current focus state.
 */
package app.frequency;

import android.view.View;
import android.widget.EditText;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

public final class CellFocusListener implements View.OnFocusChangeListener {

    public final PDH101_TablaFrecuencia activity;
    public final EditText cell;

    public CellFocusListener(PDH101_TablaFrecuencia activity, EditText editText) {
        this.activity = activity;
        this.cell = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Runs on both focus gain and focus loss, because hasFocus is passed on to the click
        // listener instead of being checked here.
        activity.bindKeyboardB(cell);
        activity.keyboardB.nextButton.setOnClickListener(new FocusNextIfClickListener(cell, hasFocus));
    }

}

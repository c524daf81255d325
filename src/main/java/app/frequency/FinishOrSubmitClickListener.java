package app.frequency;

import android.view.View;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

/** OnClickListener para un botón que en un caso hace finish de la actividad y en otro llama a un
 * validador si los campos están llenos; si no, muestra un toast. */
public final class FinishOrSubmitClickListener implements View.OnClickListener {
    public final int m;
    public final PDH101_TablaFrecuencia activity;

    public FinishOrSubmitClickListener(PDH101_TablaFrecuencia activity, int m) {
        this.m = m;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An m of 0 closes the activity; any other value validates the inputs.
        switch (m) {
            case 0:
                int initialValue = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                final PDH101_TablaFrecuencia activity = this.activity;
                activity.finish();
                // The fade transition only takes effect when it is requested right after finish().
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                initialValue = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                final PDH101_TablaFrecuencia activity2 = this.activity;
                boolean filled = activity2.allFieldsFilled();
                // validateSamples() runs only when every field is filled; otherwise the user sees
                // a toast asking for the data.
                if (filled) {
                    activity2.validateSamples();
                } else {
                    Toast.makeText(activity2, activity2.getString(R.string.Regresion_ac_IngresarDatos), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

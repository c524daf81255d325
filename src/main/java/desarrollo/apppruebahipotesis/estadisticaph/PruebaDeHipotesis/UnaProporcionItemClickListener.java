/*
 * Item-click listener that looks up the clicked item by the given adapter position and takes its
 * text with toString. If the item at that position is null, toString throws NullPointerException.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaDeHipotesis;

import android.view.View;
import android.widget.AdapterView;

/**
 * Only reads the chosen item's text. It changes no field and no view, so picking an item has no
 * effect here.
 */
public final class UnaProporcionItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // El elemento elegido se lee pero no se usa
        String modeloSeleccionado = parent.getItemAtPosition(position).toString();
    }
}

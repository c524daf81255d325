/*
 * Binds a list of saved Item records to pdh104_my_row rows, showing each item's title, subtitle
 * and detail. It wires the row's delete and recover buttons to listeners that receive this adapter
 * and that row's item. The static callback is shared by every adapter instance and is read by
 * RecoverDataClickListener when a row is recovered.
 */
package app.saved;

import app.ui.listeners.ClickActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.List;

import stats2.Item;

public final class SavedDataAdapter extends RecyclerView.Adapter {

    /**
     * Static, so it must be set before any recover click; RecoverDataClickListener casts it to
     * ListenerBundle.
     */
    public static Callback callback;
    public final List<Item> items;
    public final Context context;

    /**
     * Declares no methods; it only gives the callback field its type.
     */
    public interface Callback {
    }

    public SavedDataAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.pdh104_my_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.getAdapterPosition();

        Item item = items.get(position);
        // The identifier column is always shown empty.
        final String identificador = "";
        viewHolder.identifierView.setText(identificador);
        viewHolder.sampleView.setText(item.title);
        viewHolder.dateView.setText(item.subtitle);
        viewHolder.attributesView.setText(item.detail);
        // New listeners on each bind capture the item at this position, so recycled holders act on
        // the item they currently show.
        ClickActionListener clickActionListener = new ClickActionListener(this, 1, item);
        viewHolder.deleteButton.setOnClickListener(clickActionListener);
        viewHolder.recoverButton.setOnClickListener(new RecoverDataClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the six row views once when the holder is created; the recover and delete targets
     * are TextViews that take click listeners.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView identifierView;
        public final TextView sampleView;
        public final TextView dateView;
        public final TextView attributesView;
        public final TextView recoverButton;
        public final TextView deleteButton;

        public ViewHolder(View view) {
            super(view);

            identifierView = view.findViewById(R.id.identificador);
            sampleView = view.findViewById(R.id.vista_muestra);
            dateView = view.findViewById(R.id.fecha);
            attributesView = view.findViewById(R.id.AtributosImportantes);
            recoverButton = view.findViewById(R.id.recuperarDatos);
            deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }
}

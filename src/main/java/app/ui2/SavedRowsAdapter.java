/*
 * Lists saved Item rows in a RecyclerView, showing each title and subtitle with a delete control.
 * The delete control's RowActionClickListener reads context, items and tableName back from this
 * adapter to remove the record and the Item. It then refreshes the list through
 * notifyDataSetChanged.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import stats2.Item;

import androidx.fragment.app.FragmentActivity;

public final class SavedRowsAdapter
extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored as passed in, so the caller's list shrinks when a row is deleted.
     */
    public final List<Item> items;
    public String tableName = "";
    public final int tableType;

    public SavedRowsAdapter(FragmentActivity context, ArrayList items, int tableType) {
        this.context = context;
        this.items = items;
        this.tableType = tableType;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowViewHolder holder = (RowViewHolder) viewHolder;
        holder.getAdapterPosition();
        Item item = this.items.get(position);
        holder.identifierText.setText("");
        holder.sampleText.setText(item.title);
        holder.dateText.setText(item.subtitle);
        int type = this.tableType;
        // tableType is final, so every bind yields the same name. 0, 1, 2 and any other value pick
        // the four tables; for example, 2 gives MSIMPLE2. Before the first bind the name is empty.
        this.tableName = type == 0 ? "TABLA_PRINCIPAL" : (type == 1 ? "MSIMPLE1" : (type == 2 ? "MSIMPLE2" : "MSIMPLESTP1"));
        // A new listener per bind captures this position's Item, so a recycled holder deletes the
        // Item it now shows.
        RowActionClickListener listener = new RowActionClickListener(this, 0, item);
        holder.deleteButton.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.pdh102_s_my_row_data, viewGroup, false);
        return new RowViewHolder(view);
    }

    /**
     * Holds the four row views found once per inflated layout.
     */
    public static final class RowViewHolder
    extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView deleteButton;
        public final TextView identifierText;
        public final TextView sampleText;

        public RowViewHolder(View view) {
            super(view);
            this.identifierText = view.findViewById(R.id.identificador);
            this.sampleText = view.findViewById(R.id.vista_muestra);
            this.dateText = view.findViewById(R.id.fecha);
            this.deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }

}

/*
 * Shows saved one-factor ANOVA records in a RecyclerView list. onCreateViewHolder inflates a row
 * layout and caches its text views in HistoryViewHolder, and onBindViewHolder fills them from an
 * Item and wires two row buttons. The delete button gets a DatabaseClickListener and the recover
 * button a HistoryRowClickListener; both receive this adapter, the Item and the table name
 * ANOVA1FACTOR. The static sharedState must be set before a recover click, because that listener
 * reads its dialog holder from it.
 */
package app.anova.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.anova.DatabaseClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import stats2.Item;

public final class AnovaHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Item> items;

    /**
     * Static, so every adapter instance shares it. HistoryRowClickListener casts it to
     * DialogHolder and takes the host context and bottom sheet dialog from it, so a click fails if
     * it is unset.
     */
    public static AdapterCallback sharedState;

    public AnovaHistoryAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"Recycle", "Range", "RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        HistoryViewHolder holder = (HistoryViewHolder) b0Var;
        holder.getAdapterPosition();
        Item item = items.get(i);
        // Rows are recycled, so the identifier view is cleared on every bind instead of keeping an
        // earlier row's text.
        holder.identifier.setText("");


        String identifier = item.title;
        holder.sampleView.setText(identifier);
        String identityOf = item.subtitle;
        holder.dateView.setText(identityOf);
        String importantAttributes = item.detail;
        holder.attributesView.setText(importantAttributes);

        DatabaseClickListener deleteListener = new DatabaseClickListener(this, item, "ANOVA1FACTOR", 1);
        holder.deleteButton.setOnClickListener(deleteListener);

        // Kind 0 selects the branch of HistoryRowClickListener that reloads this record by
        // item.index and fills the ANOVA screen.
        HistoryRowClickListener recoverListener = new HistoryRowClickListener(this, item, "ANOVA1FACTOR", 0);
        holder.recoverButton.setOnClickListener(recoverListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.pdh100_a_my_row_data_anova,
                viewGroup,
                false
        );

        return new HistoryViewHolder(view);
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView identifier;
        public final TextView sampleView;
        public final TextView dateView;
        public final TextView attributesView;
        public final TextView recoverButton;
        public final TextView deleteButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.identifier = itemView.findViewById(R.id.identificador);
            this.sampleView = itemView.findViewById(R.id.vista_muestra);
            this.dateView = itemView.findViewById(R.id.fecha);
            this.attributesView = itemView.findViewById(R.id.AtributosImportantes);
            this.recoverButton = itemView.findViewById(R.id.recuperarDatos);
            this.deleteButton = itemView.findViewById(R.id.eliminarDatos);
        }
    }

    public interface AdapterCallback {
    }
}

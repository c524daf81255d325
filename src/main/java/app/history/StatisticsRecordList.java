/*
 * Binds the saved records of one history table to rows. Each row shows the item's title, subtitle
 * and detail, and its two buttons get listeners that hold this adapter and the item. Recovered
 * values leave through the static recordListener, so whichever screen set it last receives them.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.QueryActionListener;
import app.ui.RecordActionListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import stats2.Item;

/**
 * History list of a two-means test (table PDHCONOCIDA unless another is given): one row per saved
 * record with its delete and recover buttons. A recovered record goes to recordListener.
 */
public final class StatisticsRecordList extends RecyclerView.Adapter {
    /**
     * Static, so the screen that opened the history last receives the recovered record.
     */
    public static RecordListener recordListener;
    public final Context context;
    /**
     * The caller's list is held, not copied, so changes to it show once the adapter is notified.
     */
    public final List<Item> items;
    public final String tableName;

    public interface RecordListener {
        /**
         * Receives a recovered record's values as strings.
         */
        void onRecordLoaded(String[] values);
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText;
        public final TextView sampleText;
        public final TextView dateText;
        public final TextView attributesText;
        public final TextView recoverButton;
        public final TextView deleteButton;

        public RowViewHolder(View view) {
            super(view);
            this.idText = view.findViewById(R.id.identificador);
            this.sampleText = view.findViewById(R.id.vista_muestra);
            this.dateText = view.findViewById(R.id.fecha);
            this.attributesText = view.findViewById(R.id.AtributosImportantes);
            this.recoverButton = view.findViewById(R.id.recuperarDatos);
            this.deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }

    public StatisticsRecordList(Context context, List<Item> items) {
        this(context, items, "PDHCONOCIDA");
    }

    /** A list of another two-sample table (the equal-variances test keeps PDHIGUALES). */
    public StatisticsRecordList(Context context, List<Item> items, String tableName) {
        this.context = context;
        this.items = items;
        this.tableName = tableName;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only builds RowViewHolder instances.
        RowViewHolder holder = (RowViewHolder) viewHolder;
        Item item = this.items.get(position);
        // The id text is cleared on every bind, so a recycled row never shows a leftover id.
        holder.idText.setText("");
        holder.sampleText.setText(item.title);
        holder.dateText.setText(item.subtitle);
        holder.attributesText.setText(item.detail);
        // Rows are recycled, so both listeners are rebuilt on every bind for the item shown now.
        holder.deleteButton.setOnClickListener(new RecordActionListener(this, 2, item));
        holder.recoverButton.setOnClickListener(new QueryActionListener(this, 4, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params, and false leaves attaching the row to RecyclerView.
        View row = LayoutInflater.from(this.context).inflate(R.layout.pdh104_my_row, parent, false);
        return new RowViewHolder(row);
    }
}

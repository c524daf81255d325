/*
 * RecyclerView adapter for saved history rows. Each Item fills the sample, date and attribute
 * texts of an inflated row, and the row's delete and recover buttons get listeners that carry the
 * adapter and the item. While binding, it also stores in selectedType a label for the current
 * global group kind from GroupRecordStore. The rows list is the caller's own reference, so changes
 * to it need the usual RecyclerView notify calls before they appear.
 */
package app.stats.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analysis.AnalysisType;
import app.database.GroupRecordStore;
import app.ui.QueryActionListener;
import app.ui.RecordActionListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import stats2.Item;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one listener is shared by every adapter instance.
     */
    public static SelectionListener selectionListener;
    public final Context context;
    public final List<Item> rows;

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView importantButton;
        public final TextView idText;
        public final TextView dateText;
        public final TextView sampleText;
        public final TextView recoverButton;
        public final TextView deleteButton;

        public RowViewHolder(View view) {
            super(view);
            this.idText = view.findViewById(R.id.identificador);
            this.sampleText = view.findViewById(R.id.vista_muestra);
            this.dateText = view.findViewById(R.id.fecha);
            this.importantButton = view.findViewById(R.id.AtributosImportantes);
            this.recoverButton = view.findViewById(R.id.recuperarDatos);
            this.deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }

    public interface SelectionListener {
        void onSelected(String[] values);
    }

    public HistoryAdapter(Context context, ArrayList rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * The last label chosen while binding. It stays "" until a row binds while
     * GroupRecordStore.groupKind matches one of the three checked kinds, and it keeps its old
     * value when the kind matches none of them.
     */
    public String selectedType = "";

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @SuppressLint({"Recycle", "Range", "RecyclerView"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowViewHolder viewHolder = (RowViewHolder) holder;
        viewHolder.getAdapterPosition();

        Item item = this.rows.get(position);
        // The id text is blanked on every bind, so a recycled row never keeps text from the row it
        // showed before.
        viewHolder.idText.setText("");
        viewHolder.sampleText.setText(item.title);
        viewHolder.dateText.setText(item.subtitle);
        viewHolder.importantButton.setText(item.detail);

        // Recomputed from global state for every bound row, so all rows read the same kind at a
        // given moment and the last bind decides selectedType.
        if (GroupRecordStore.groupKind == AnalysisType.AGRUPADOS_INTERVALOS) {
            selectedType = "AGRUPADO_INTERVALOS";
        } else if (GroupRecordStore.groupKind == AnalysisType.AGRUPADOS_PUNTUALES) {
            selectedType = "AGRUPADO_DATOS";
        } else if (GroupRecordStore.groupKind == AnalysisType.NO_AGRUPADOS) {
            selectedType = "NO_AGRUPADO";
        }

        // New listeners replace those from the view's previous binding, so a recycled button acts
        // on the item it now shows.
        RecordActionListener deleteListener = new RecordActionListener(this, 1, item);
        viewHolder.deleteButton.setOnClickListener(deleteListener);

        QueryActionListener recoverListener = new QueryActionListener(this, 1, item);
        viewHolder.recoverButton.setOnClickListener(recoverListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pdh104_my_row, parent, false);
        RowViewHolder holder = new RowViewHolder(itemView);
        return holder;
    }
}

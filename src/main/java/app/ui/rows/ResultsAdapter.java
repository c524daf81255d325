/*
 * Lists saved results as rows, each showing an item's title, subtitle and detail with recover and
 * delete buttons. Binding a row also sets selectedTest from the mode held in
 * StatisticsDatabaseHelper.counter. It gives each button a listener that receives this adapter and
 * the row's Item. The static callback is shared by every adapter instance.
 */
package app.ui.rows;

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

import app.ui.FetchActionListener;
import app.ui.QueryActionListener;

import app.database.StatisticsDatabaseHelper;

import androidx.fragment.app.FragmentActivity;

public final class ResultsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Item> items;
    /**
     * Shared by all rows, so the last bind sets it; it stays empty until a bind sees a counter
     * from 1 to 5.
     */
    public String selectedTest = "";
    /**
     * Static, so setting it from one screen replaces it for every ResultsAdapter.
     */
    public static ResultsCallback callback;

    public ResultsAdapter(FragmentActivity host, ArrayList<Item> itemList) {
        this.context = host;
        this.items = itemList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        holder.getAdapterPosition();
        Item item = this.items.get(position);
        // The identifier view is always cleared, so recycled rows do not keep stale text.
        holder.identifier.setText("");
        String title = item.title;
        holder.sampleView.setText(title);
        String subtitle = item.subtitle;
        holder.date.setText(subtitle);
        String detail = item.detail;
        holder.attributes.setText(detail);
        // Picks the stored key for the current mode; other modes leave it unchanged.
        int code = StatisticsDatabaseHelper.counter;
        // For example, a counter of 4 selects MESTRATEFICADOTNeyman.
        if (code == 1) {
            selectedTest = "MESTRATEFICADOT1";
        } else if (code == 2) {
            selectedTest = "MESTRATEFICADOT11";
        } else if (code == 3) {
            selectedTest = "MESTRATEFICADOT2";
        } else if (code == 4) {
            selectedTest = "MESTRATEFICADOTNeyman";
        } else if (code == 5) {
            selectedTest = "MESTRATEFICADOTOptima";
        }
        // Listeners are rebuilt on each bind so a recycled row passes the item it now shows; kind
        // 2 is used for delete and 1 for recover.
        QueryActionListener deleteListener = new QueryActionListener(this, 2, item);
        holder.deleteButton.setOnClickListener(deleteListener);
        FetchActionListener recoverListener = new FetchActionListener(this, 1, item);
        holder.recoverButton.setOnClickListener(recoverListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.pdh102_my_row_data_etrateficado, parent, false);
        return new ResultViewHolder(view);
    }

    public interface ResultsCallback {
        void onResult(String[] results);
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView identifier;
        public final TextView sampleView;
        public final TextView date;
        public final TextView attributes;
        public final TextView recoverButton;
        public final TextView deleteButton;

        /**
         * Views are looked up once per inflated row and reused each time it is rebound.
         */
        public ResultViewHolder(View view) {
            super(view);
            this.identifier = view.findViewById(R.id.identificador);
            this.sampleView = view.findViewById(R.id.vista_muestra);
            this.date = view.findViewById(R.id.fecha);
            this.attributes = view.findViewById(R.id.AtributosImportantes);
            this.recoverButton = view.findViewById(R.id.recuperarDatos);
            this.deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }
}

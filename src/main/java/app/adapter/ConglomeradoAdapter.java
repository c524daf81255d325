/*
 * Fills RecyclerView rows from a list of Item objects, inflating one row layout per holder and
 * writing each item's title, subtitle and detail into three text views while blanking a fourth.
 * Each bind also picks a mode string from the static StatisticsDatabaseHelper.counter. It wires
 * the row's delete and recover views to new RowClickListener and QueryClickListener instances that
 * receive this adapter, the constant 1 and the bound item. The adapter keeps the list reference it
 * was given, so item count and contents follow that list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.anova.results.QueryClickListener;
import app.database.StatisticsDatabaseHelper;
import app.listeners2.RowClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import stats2.Item;

public final class ConglomeradoAdapter extends RecyclerView.Adapter<ConglomeradoAdapter.ViewHolder> {
    public final Context context;
    public final List<Item> items;

    /**
     * Starts empty and keeps its last value when the counter is not 1, 2 or 3; it is rewritten on
     * every bind, so it reflects the counter at the most recent bind, not a per-row value.
     */
    public String selectedMode="";
    /**
     * Static, so one callback slot is shared by all instances of this adapter.
     */
    public static SearchCallback listener;

    public interface SearchCallback {
        void onResult(String[] result);
    }

    public ConglomeradoAdapter(FragmentActivity context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint({"Recycle", "Range", "RecyclerView"})
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getAdapterPosition();
        Item currentItem = items.get(position);
        // Cleared on every bind so a recycled row does not keep text from an earlier item.
        holder.identifier.setText("");
        holder.sampleView.setText(currentItem.title);
        holder.date.setText(currentItem.subtitle);
        holder.importantAttributes.setText(currentItem.detail);

        if(StatisticsDatabaseHelper.counter == 1) selectedMode="MCONGLOMERADOMEDIA";
        else if(StatisticsDatabaseHelper.counter == 2) selectedMode="MCONGLOMERATOTAL";
        else if(StatisticsDatabaseHelper.counter == 3) selectedMode="MCONGLOMERADOPROP";

        // New listeners are built on each bind, holding this adapter and the current item, so a
        // recycled holder's buttons act on the item now shown rather than the one bound before.
        RowClickListener itemClickListener=new RowClickListener(this, 1, currentItem);
        holder.deleteButton.setOnClickListener(itemClickListener);

        QueryClickListener itemClickListener2=new QueryClickListener(this, 1, currentItem);
        holder.recoverButton.setOnClickListener(itemClickListener2);
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's parameters are resolved against it.
        View view= LayoutInflater.from(context).inflate(R.layout.pdh102_my_row_data_conglomerado, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the six views once at creation so binding only sets text and listeners.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView identifier;
        public final TextView sampleView;
        public final TextView date;
        public final TextView importantAttributes;
        public final TextView recoverButton;
        public final TextView deleteButton;
        public ViewHolder(View view) {
            super(view);
            this.identifier = view.findViewById(R.id.identificador);
            this.sampleView = view.findViewById(R.id.vista_muestra);
            this.date = view.findViewById(R.id.fecha);
            this.importantAttributes = view.findViewById(R.id.AtributosImportantes);
            this.recoverButton = view.findViewById(R.id.recuperarDatos);
            this.deleteButton = view.findViewById(R.id.eliminarDatos);
        }
    }
}

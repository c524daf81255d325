/*
 * RecyclerView adapter that renders StatRow result cards. Each bind copies the row's title,
 * symbol, toggle text, details and result into the card. It hides the toggle and details views
 * when their text is empty, and sets a click listener on the whole card that carries this adapter
 * and the row.
 */
package app.stats.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.results.StatRow;
import app.ui.ActionClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter {
    public final List<StatRow> items;
    public ResultAdapter.ItemClickListener listener;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView detailsView;
        public final LinearLayout container;
        public final TextView titleText;
        public final TextView symbolText;
        public final TextView resultText;
        public final TextView toggleText;

        public ItemViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.containerCard);
            this.titleText = view.findViewById(R.id.title);
            this.symbolText = view.findViewById(R.id.formulaSimbolo);
            this.toggleText = view.findViewById(R.id.verMas);
            this.detailsView = view.findViewById(R.id.containerMas);
            this.resultText = view.findViewById(R.id.result);
        }
    }

    public interface ItemClickListener {
        void onItemClick(StatRow item);
    }

    public ResultAdapter(List<StatRow> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultAdapter.ItemViewHolder holder = (ResultAdapter.ItemViewHolder)viewHolder;
        StatRow item = this.items.get(position);

        holder.titleText.setText(item.title);
        holder.symbolText.setText(item.symbol);
        holder.toggleText.setText(item.toggleText);
        holder.detailsView.setText(item.details);
        holder.resultText.setText(item.result);

        // Both strings are compared with equals, so toggleText and details must be non-null. An
        // empty string gives GONE and collapses the card to title, symbol and result. Any other
        // text gives VISIBLE, which also restores a recycled view that an earlier row had hidden.
        holder.toggleText.setVisibility(item.toggleText.equals("") ? View.GONE : View.VISIBLE);
        holder.detailsView.setVisibility(item.details.equals("") ? View.GONE : View.VISIBLE);

        // A fresh listener on each bind replaces the previous one, so a recycled card responds for
        // the row it now shows.
        ActionClickListener clickListener = new ActionClickListener(this, 2, item);
        holder.container.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the card the parent's theme, and attachToRoot
        // false leaves attaching to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_card, parent, false);
        ResultAdapter.ItemViewHolder holder = new ResultAdapter.ItemViewHolder(itemView);
        return holder;
    }
}

/*
 * Shows a list of EventPayload entries as rows, each with the entry's text and label. Each row
 * container's height comes from the shared so2.A.z. A value other than -1 is applied directly.
 * Otherwise the two TextViews' heights are summed after layout and written back there for later
 * binds. Tapping a row's container fires an ActionClickListener built with 15 and that row's
 * entry.
 */
package app.history3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.so2;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.anova.results.ActionClickListener;
import app.input.EventPayload;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter
{
    public static ItemClickListener listener;
    public final Context context;
    public final List<EventPayload> items;

    public interface ItemClickListener {
        void onItemClick(EventPayload item);
    }

    public HistoryAdapter(Context context, ArrayList<EventPayload> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_main, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        holder.getAdapterPosition();
        EventPayload item = items.get(position);
        holder.titleView.setText(item.text);
        holder.topicView.setText(item.label);

        //Cargar altura conocida o medir dinámicamente
        int alturaGuardada = so2.A.z;
        if (alturaGuardada != -1) {
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            params.height = alturaGuardada;
            holder.container.setLayoutParams(params);
        } else {
            // Posting to the title view delays the measurement until after layout, when getHeight
            // returns real sizes rather than 0. The sum, e.g. 48 + 32 = 80 px, becomes the stored
            // height for later binds.
            holder.titleView.post(() -> {
                int altura = holder.titleView.getHeight() + holder.topicView.getHeight();
                so2.A.z = altura;
            });
        }

        // A new listener is made on every bind, so a recycled row reports the entry now at its
        // position, not the one it first showed.
        holder.container.setOnClickListener(new ActionClickListener(15,item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public final LinearLayout container;
        public final TextView titleView;
        public final TextView topicView;

        public HistoryViewHolder(View temaItem) {
            super(temaItem);
            container = temaItem.findViewById(R.id.item_main);
            titleView = temaItem.findViewById(R.id.titleItem);
            topicView = temaItem.findViewById(R.id.temaItem);

        }
    }


}

/*
 * Binds a list of saved history Item records to RecyclerView rows, one row per item.
 * onCreateViewHolder inflates a row and caches its views in SampleRowHolder. onBindViewHolder
 * fills the texts from the item at that position and gives the delete and recover buttons
 * listeners that carry the adapter and the item. The test name is picked on each bind from the
 * static test kind in ZTestRecordStore.
 */
package app.history2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import app.ui.FetchActionListener;
import app.ui.QueryActionListener;

import app.database.ZTestRecordStore;

import stats2.Item;

import records.TestType;

import androidx.fragment.app.FragmentActivity;

// Adapter: prepara los datos que le enviamos para ser colocados en los distintos views de cada elemento de la lista

public final class SampleHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so changes to the caller's list appear once the adapter is
     * notified of them.
     */
    public final List<Item> items;
    public final Context context;

    /**
     * Set during binding from ZTestRecordStore.testKind. For any other test kind it keeps its
     * previous value, which starts as empty.
     */
    public String testName = "";

    public SampleHistoryAdapter(FragmentActivity context, ArrayList<Item> selectionSaved) {
        this.context = context;
        this.items = selectionSaved;
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"Recycle", "Range", "RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final SampleRowHolder myHolder = (SampleRowHolder) viewHolder;

        myHolder.getAdapterPosition();
        // get the data according to position
        final Item item = items.get(i);
        // set the data

        myHolder.idText.setText("");
        final String valorMuestra= item.title;
        myHolder.sampleText.setText(valorMuestra);
        final String fecha= item.subtitle;
        myHolder.dateText.setText(fecha);
        final String importante=item.detail;
        myHolder.attributesText.setText(importante);

        if(ZTestRecordStore.testKind == TestType.PDH_Z_1MEDIA){
            testName= "PHZnormal12";
        }else if(ZTestRecordStore.testKind==TestType.PDH_T_1MEDIA){
            testName= "PHTstudent12";
        }

        // Each listener is built with this adapter, a code (3 for delete, 2 for recover) and the
        // bound item, so a click refers to this row's record.
        QueryActionListener listener2 = new QueryActionListener(this,3, item);
        myHolder.deleteButton.setOnClickListener(listener2);

        FetchActionListener listener4 = new FetchActionListener(this, 2, item);
        myHolder.recoverButton.setOnClickListener(listener4);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View row = LayoutInflater.from(context).inflate(R.layout.pdh104_my_row, viewGroup, false);
        return new SampleRowHolder(row);
    }

    public static SelectionListener selectionListener;

    public interface SelectionListener {
        void onItemSelected(String[] valores);
    }

    public static final class SampleRowHolder extends RecyclerView.ViewHolder {

        public final TextView idText;
        public final TextView sampleText;
        public final TextView dateText;
        public final TextView attributesText;


        public final TextView recoverButton;

        public final TextView deleteButton;



        /**
         * Looks up each view once when the row is created, so binding does no findViewById calls.
         */
        public SampleRowHolder(View column) {
            super(column);

            idText =  column.findViewById(R.id.identificador);
            sampleText =  column.findViewById(R.id.vista_muestra);
            dateText =  column.findViewById(R.id.fecha);
            attributesText =  column.findViewById(R.id.AtributosImportantes);

            recoverButton = column.findViewById(R.id.recuperarDatos);

            deleteButton = column.findViewById(R.id.eliminarDatos);


        }
    }

}

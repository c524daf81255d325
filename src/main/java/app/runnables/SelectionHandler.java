/*
 * Refills the one-mean Z page from a chosen history record on the calling thread, with no overlay
 * or background load, then closes the sheet.
 */
package app.runnables;

import android.widget.Toast;

import app.history2.SampleHistoryAdapter;
import app.hypothesis.fragment.DialogHolder;

/**
 * History row of the one-mean Z comma-data page (kind 5): the recovered record refills the data,
 * the significance, the hypothetical mean and the known deviation ("n,α,u,σ", as both Z pages
 * save) and the history sheet closes.
 */
public final class SelectionHandler implements SampleHistoryAdapter.SelectionListener {
    public final int kind;
    public final Object target;

    public SelectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(String[] values) {
        DialogHolder holder = (DialogHolder) this.target;
        String data = values[0];
        // The -1 limit keeps trailing empty fields, so all four positions exist.
        String[] important = values[1].split(",", -1);
        // Field 0 is never read; a record with fewer than four fields throws before any input is
        // set.
        holder.significanceInput.setText(important[1]);
        holder.meanInput.setText(important[2]);
        holder.deviationInput.setText(important[3]);
        // An empty data field only warns; the empty text is still written below, clearing the data
        // input.
        if (data.isEmpty()) {
            Toast.makeText(holder.getContext(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        holder.dataInput.setText(data);
        holder.historySheet.dismiss();
    }
}

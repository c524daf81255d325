/*
 * Takes a tapped history record, writes its significance and mean fields into the summary-test
 * form, then loads its data list on the fragment's executor behind a loading overlay.
 */
package app.runnables;

import android.widget.Toast;

import app.history2.SampleHistoryAdapter;
import app.hypothesis2.SummaryTestFragment;
import overlay.LoadingOverlay;

/**
 * History row of the t-test cells page (kind 9): the recovered record fills the significance and
 * the hypothetical mean, its comma list is loaded into the grid, and the history sheet closes.
 */
public final class HistorySelectionListener implements SampleHistoryAdapter.SelectionListener {
    public final int kind;
    public final Object target;

    public HistorySelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(String[] values) {
        SummaryTestFragment fragment = (SummaryTestFragment) this.target;
        // values[1] holds "n,α,u".
        String[] important = values[1].split(",", -1);
        // Field 0 is never read; a record with fewer than three fields throws here before any
        // input is set.
        fragment.significanceInput.setText(important[1]);
        fragment.mediaInput.setText(important[2]);
        // An empty data list only warns; the overlay and the load still go ahead.
        if (values[0].isEmpty()) {
            Toast.makeText(fragment.getContext(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        LoadingOverlay.INSTANCE.show(fragment.requireActivity());
        fragment.executor.execute(new LoadDataTask(fragment, 7, values[0]));
        // Closed at once, without waiting for the background load to finish.
        fragment.historySheet.dismiss();
    }
}

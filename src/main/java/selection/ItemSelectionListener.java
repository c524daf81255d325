/*
 * Splits the record's summary field into the three form inputs. It then shows the overlay and
 * hands the raw data field to a background DispatchTask, which fills the grid.
 */
package selection;

import app.history2.SampleHistoryAdapter;
import app.hypothesis.fragment.HypothesisFragment;
import overlay.LoadingOverlay;
import tasks.DispatchTask;

/**
 * History row of the one-mean Z cells page (kind 5): the recovered record fills the significance,
 * the hypothetical mean and the known deviation, its comma list is loaded into the grid, and the
 * history sheet closes.
 */
public final class ItemSelectionListener implements SampleHistoryAdapter.SelectionListener {
    public final int kind;
    public final Object target;

    public ItemSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(String[] values) {
        HypothesisFragment fragment = (HypothesisFragment) this.target;
        // values[1] holds "n,α,u,σ".
        String[] important = values[1].split(",", -1);
        fragment.significanceInput.setText(important[1]);
        fragment.meanInput.setText(important[2]);
        fragment.knownDeviationInput.setText(important[3]);
        LoadingOverlay.INSTANCE.show(fragment.requireActivity());
        // values[0], the comma list, goes to DispatchTask kind 3, which loads it and hides the
        // overlay.
        fragment.backgroundExecutor.execute(new DispatchTask(fragment, 3, values[0]));
        fragment.historySheet.dismiss();
    }
}

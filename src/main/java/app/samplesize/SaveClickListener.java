/*
 * Saves SampleSizeFragment's lastFormula when clicked, but only if the SampleSizeWatcher run that
 * created this listener produced a result; otherwise it shows a short toast.
 */
package app.samplesize;

import android.view.View;
import android.widget.Toast;

import app.database.ResultRecordStore;

public final class SaveClickListener implements View.OnClickListener {

    public final SampleSizeWatcher owner;
    public final boolean hasResult;

    @Override
    public final void onClick(View v) {

        SampleSizeFragment fragment = owner.fragment;

        if (hasResult) {

            String formula = fragment.lastFormula;

            ResultRecordStore db = new ResultRecordStore(fragment.getActivity());

            // Category 0 is what SampleSizeFragment.showHistory reads back with queryBasic(0).
            // Trimming drops leading and trailing whitespace.
            db.insertRecord(0, formula.trim());

            db.close();

        } else {
            Toast.makeText(fragment.getContext(), "n ?", Toast.LENGTH_SHORT).show();
        }
    }

    public SaveClickListener(SampleSizeWatcher owner, boolean hasResult) {
        this.owner = owner;
        this.hasResult = hasResult;
    }
}

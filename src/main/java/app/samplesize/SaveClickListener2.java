/*
 * Stores the latest sample-size result text under category 2 when the button was bound after a
 * successful calculation; otherwise it shows a short "n ?" toast.
 */
package app.samplesize;

import android.view.View;
import android.widget.Toast;

import app.database.ResultRecordStore;

public class SaveClickListener2 implements View.OnClickListener {

    public final SampleTextWatcher owner;
    public final boolean hasResult;

    public SaveClickListener2(SampleTextWatcher owner, boolean hasResult) {
        this.owner = owner;
        this.hasResult = hasResult;
    }

    @Override
    public void onClick(View v) {
        SampleSizeProportionFragment m = owner.m;

        if (hasResult) {
            String snapshot = m.lastResult;
            ResultRecordStore db = new ResultRecordStore(m.requireActivity());
            // Category 2 is the one SampleSizeProportionFragment.showHistory reads.
            db.insertRecord(2, snapshot.trim());
            db.close();
        } else {
            Toast.makeText(m.getContext(), "n ?", Toast.LENGTH_SHORT).show();
        }
    }
}

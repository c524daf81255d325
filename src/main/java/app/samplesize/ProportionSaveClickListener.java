/*
 * Saves the owner's lastResult text when clicked, but only if the ProportionSizeWatcher run that
 * created this listener produced a result; otherwise it shows a short toast.
 */
package app.samplesize;

import android.view.View;
import android.widget.Toast;

import app.database.ResultRecordStore;

public final class ProportionSaveClickListener implements View.OnClickListener {

    public final ProportionSizeWatcher owner;
    public final boolean hasResult;

    @Override
    public final void onClick(View v) {

        SampleSizeMeanFragment fragment = owner.owner;

        if (hasResult) {

            String formula = fragment.lastResult;

            ResultRecordStore db = new ResultRecordStore(fragment.getActivity());

            // Category 1 keeps these rows apart from those SaveClickListener writes under 0. A new
            // store is opened and closed on each click.
            db.insertRecord(1, formula.trim());

            db.close();

        } else {
            Toast.makeText(fragment.getContext(), "n ?", Toast.LENGTH_SHORT).show();
        }
    }

    public ProportionSaveClickListener(ProportionSizeWatcher owner, boolean hasResult) {
        this.owner = owner;
        this.hasResult = hasResult;
    }
}

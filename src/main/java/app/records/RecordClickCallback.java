/*
 * Copies a recovered record into the fragment's fields and then dismisses its history sheet.
 * values needs at least three entries, and its split third entry needs at least six fields.
 */
package app.records;

import android.widget.Toast;

import app.history.StatisticsRecordList;
import app.hypothesis.ui2.CalleRenFragment;

/**
 * Recover of a saved two-means record (known deviations): the record comes as DATOS, DATOS1 and
 * DATOSIMPORTANTES ("n₁,n₂,σ₁,σ₂,α,D", the order the screen saves it in). It refills both
 * samples, σ₁, σ₂, α and D and closes the history sheet.
 */
public final class RecordClickCallback implements StatisticsRecordList.RecordListener {
    public final CalleRenFragment fragment;

    public RecordClickCallback(CalleRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRecordLoaded(String[] values) {
        CalleRenFragment fragment = this.fragment;
        String sample1 = values[0];
        String sample2 = values[1];
        // The -1 limit keeps trailing empty fields, so all six positions exist.
        String[] parameters = values[2].split(",", -1);
        // Positions 0 and 1 (n₁, n₂) are not copied; the sample fields carry the data itself.
        fragment.sigma1Field.setText(parameters[2]);
        fragment.sigma2Field.setText(parameters[3]);
        fragment.alphaField.setText(parameters[4]);
        fragment.differenceField.setText(parameters[5]);
        // The parameters are already restored at this point, so a record with no samples still
        // fills σ₁, σ₂, α and D and only adds the toast.
        if (sample1.isEmpty() && sample2.isEmpty()) {
            Toast.makeText(fragment.getContext(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        fragment.sample1Field.setText(sample1);
        fragment.sample2Field.setText(sample2);
        fragment.historySheet.dismiss();
    }
}

/*
 * Restores a saved equal-variances raw-data record into RawDataTestFragment. The comma list in
 * values[2] fills the significance and D fields, values[0] and values[1] fill the two sample
 * fields, and the history sheet is dismissed last.
 */
package itemactions;

import android.widget.Toast;

import app.history.StatisticsRecordList;
import calleren.ui.RawDataTestFragment;

/**
 * History row of the equal-variances raw-data page (kind 4): the recovered record {DATOS, DATOS1,
 * DATOSIMPORTANTES "n₁,n₂,α,D"} refills both samples, the significance and D, and the history
 * sheet closes.
 */
public final class ItemActionListener implements StatisticsRecordList.RecordListener {
    public final int kind;
    public final Object target;

    public ItemActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRecordLoaded(String[] values) {
        RawDataTestFragment fragment = (RawDataTestFragment) this.target;
        // Limit -1 keeps trailing empty fields, so "10,12,0.05," still gives four entries with D
        // as "". A list with fewer than four entries makes important[3] throw.
        String[] important = values[2].split(",", -1);
        fragment.significanceField.setText(important[2]);
        fragment.meanField.setText(important[3]);
        // The toast only warns: both sample fields are still overwritten, the first one with an
        // empty value.
        if (values[0].isEmpty()) {
            Toast.makeText(fragment.getContext(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        fragment.dataField1.setText(values[0]);
        fragment.dataField2.setText(values[1]);
        fragment.historialSheet.dismiss();
    }
}

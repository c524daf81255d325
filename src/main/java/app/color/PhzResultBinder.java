/*
 * Restores a saved two-sample record into a two-means Z test fragment, and labels the two tabs of
 * the matching activity. The single target is cast per callback, so each instance only works for
 * the callback matching the object it was built with.
 */
package app.color;

import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.hypothesis.ui2.CalleRenFragment;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import app.history.StatisticsRecordList;

public final class PhzResultBinder implements TabLayoutMediator.TabConfigurationStrategy, StatisticsRecordList.RecordListener {
    public final Object target;

    public PhzResultBinder(Object obj) {
        this.target = obj;
    }

    @Override
    public void onRecordLoaded(String[] values) {
        CalleRenFragment fragment = (CalleRenFragment) this.target;
        // Every field is cleared, with the difference reset to "0", before the record is applied.
        // Fields the record does not supply keep these defaults.
        fragment.sample1Field.setText("");
        fragment.sample2Field.setText("");
        fragment.sigma1Field.setText("");
        fragment.sigma2Field.setText("");
        fragment.differenceField.setText("0");
        fragment.alphaField.setText("");
        fragment.historySheet.dismiss();
        String sample1 = values[0];
        String sample2 = values[1];
        String config = values[2];
        // The limit of -1 keeps empty fields. Indices 2 to 4 are read, so config needs at least
        // five comma-separated parts or this throws.
        String[] configParts = config.split(",", -1);
        fragment.sigma1Field.setText(configParts[2]);
        fragment.sigma2Field.setText(configParts[3]);
        fragment.alphaField.setText(configParts[4]);
        // An empty first sample only triggers a toast; both samples are still written.
        if (sample1.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        fragment.sample1Field.setText(sample1);
        fragment.sample2Field.setText(sample2);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PDH106_PHZ2Medias_Conocido activity = (PDH106_PHZ2Medias_Conocido) this.target;
        // Position 0 gets one label and every other position gets the second.
        tab.setText(activity.getString(position == 0 ? R.string.A1PH_coma : R.string.A1PH_Resumidos));
    }
}

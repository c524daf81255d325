package app.color;

import android.database.Cursor;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.hypothesis.ui2.CalleRenFragment;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import encoding.Encoding;
import eventstore.EventStore;
import metrics.DroppedEvent;
import statsrecords.StatisticsRecordList;

/**
 * Each method casts target to a different type, so an instance only works through the interface
 * that matches the object it was built with. Any other call throws ClassCastException.
 */
public final class PhzResultBinder implements DoubleFunction, EventStore.Function, TabLayoutMediator.TabConfigurationStrategy, StatisticsRecordList.ResultListener {
    public final Object target;

    public PhzResultBinder(Object obj) {
        this.target = obj;
    }

    @Override
    public void onResult(String[] values) {
        CalleRenFragment fragment = (CalleRenFragment) this.target;
        fragment.sample1Field.setText("");
        fragment.sample2Field.setText("");
        fragment.sigma1Field.setText("");
        fragment.sigma2Field.setText("");
        // The difference field is reset to "0" and is not restored from the record.
        fragment.differenceField.setText("0");
        fragment.alphaField.setText("");
        fragment.historySheet.dismiss();
        String sample1 = values[0];
        String sample2 = values[1];
        String config = values[2];
        // A limit of -1 keeps trailing empty fields, so index 4 exists even when alpha was saved
        // blank. Fields 0 and 1 are ignored.
        String[] configParts = config.split(",", -1);
        fragment.sigma1Field.setText(configParts[2]);
        fragment.sigma2Field.setText(configParts[3]);
        fragment.alphaField.setText(configParts[4]);
        // The toast only warns; the empty sample is still written below.
        if (sample1.isEmpty()) {
            Toast.makeText(fragment.o(), "Ningun Dato recuperado", 0).show();
        }
        fragment.sample1Field.setText(sample1);
        fragment.sample2Field.setText(sample2);
    }

    @Override
    public Object apply(Object arg) {
        EventStore dao = (EventStore) this.target;
        Cursor cursor = (Cursor) arg;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Column 0 is read as the id and column 1 as the path. Every row is recorded as dropped
        // for reaching the retry limit.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String shortPath = cursor.getString(1);
            dao.recordDroppedEvent(id, DroppedEvent.Reason.MAX_RETRIES_REACHED, shortPath);
        }
        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PDH106_PHZ2Medias_Conocido activity = (PDH106_PHZ2Medias_Conocido) this.target;
        // Position 0 gets the first label and every other position the second.
        tab.setText(activity.getString(position == 0 ? R.string.A1PH_coma : R.string.A1PH_Resumidos));
    }

    @Override
    public double invoke(double x) {
        RgbColorSpace colorSpace = (RgbColorSpace) this.target;
        // x is clamped to the space's range before the transfer function is applied.
        double clamped = y0_2.e(x, colorSpace.minValue, colorSpace.maxValue);
        return colorSpace.transfer.invoke(clamped);
    }
}

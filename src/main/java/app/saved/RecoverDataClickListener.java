/*
 * Handles a saved row's recover button. It reads the DATOS and DATOSIMPORTANTES columns for the
 * item's id from CALVARIANZA, hands DATOS to a LoadDataTask on the calculator activity's
 * background executor, and dismisses the bottom sheet. Context, presenter and dialog come from the
 * static SavedDataAdapter.callback, which must hold a ListenerBundle.
 */
package app.saved;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;

import app.database.StatisticsDatabaseHelper;

import app.runnables.LoadDataTask;

import presenters.CalculatorPresenter;

import bundles.ListenerBundle;

import stats2.Item;

import java.util.Arrays;

import overlay.LoadingOverlay;

public final class RecoverDataClickListener implements View.OnClickListener {
    public final Item item;
    public final SavedDataAdapter adapter;

    public RecoverDataClickListener(SavedDataAdapter adapter, Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        final int id = item.index;
        SQLiteOpenHelper dbHelper = new StatisticsDatabaseHelper(adapter.context);
        String sql = "SELECT DATOS, DATOSIMPORTANTES FROM CALVARIANZA WHERE _id = " + id;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // If no row has this id, both entries stay null and a null string is passed on.
        String[] data = new String[2];
        // The last matching row wins.
        while (cursor.moveToNext()) {
            data[0] = cursor.getString(0);
            data[1] = cursor.getString(1);
        }
        cursor.close();
        final String dataVal = data[0];
        final String dataDatas = data[1];
        final String[] array = new String[]{dataVal, dataDatas};
        // The cast throws ClassCastException if callback holds another type; if callback is null,
        // reading bundle.presenter throws NullPointerException.
        ListenerBundle bundle = (ListenerBundle) SavedDataAdapter.callback;
        CalculatorPresenter presenter = bundle.presenter;
        Context ctx = bundle.context;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = bundle.dialog;
        Log.d("bindHolder", "data: " + Arrays.toString(array));
        // Throws NullPointerException when the bundle has no presenter.
        presenter.getClass();
        // Only the DATOS column is forwarded; DATOSIMPORTANTES is only logged.
        String jsonPresenter = array[0];
        Log.d("bindHolder", "data2: " + Arrays.toString(array));
        final String vals = jsonPresenter;
        Log.d("bindHolder", "datas3: " + vals);
        PDH107_CalculadoraVar activity = null;
        if (ctx instanceof PDH107_CalculadoraVar) {
            activity = (PDH107_CalculadoraVar) ctx;
        }
        // Outside PDH107_CalculadoraVar nothing is loaded, but the dialog is still dismissed and
        // the helper closed.
        if (activity != null) {
            LoadingOverlay.INSTANCE.show(activity);
            LoadDataTask loadDataTask = new LoadDataTask(activity, 3, vals);
            activity.backgroundExecutor.execute(loadDataTask);
        }
        dialog.dismiss();
        dbHelper.close();
    }
}

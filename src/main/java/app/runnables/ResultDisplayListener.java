/*
 * Serves two callback roles over one untyped target. As a selection listener, it treats the target
 * as a RawDataTestFragment and fills its inputs from a chosen history entry. As a response
 * listener, it treats the target as a ResultSink and forwards a calculation's result or error.
 * Each method casts the same field, so only the role matching the object passed in can work.
 */
package app.runnables;

import android.view.View;
import android.widget.Toast;

import app.history2.SampleHistoryAdapter;
import app.hypothesis2.RawDataTestFragment;

import java.util.concurrent.ExecutorService;

import tasks.CalculationCallback;

public final class ResultDisplayListener implements tasks.ResponseListener, SampleHistoryAdapter.SelectionListener {
    public final Object target;

    public ResultDisplayListener(Object obj){
        this.target = obj;
    }

    @Override
    public final void onItemSelected(String[] strArr) {
        RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) this.target;
        rawDataTestFragment.dataInput.setText("");
        rawDataTestFragment.mediaInput.setText("");
        rawDataTestFragment.significanceInput.setText("");
        // Entry 0 is the data text, and entry 1 is a comma list whose items 1 and 2 fill
        // significance and media. The -1 limit keeps empty items, and fewer than three items
        // throws ArrayIndexOutOfBoundsException.
        String str = strArr[0];
        String[] split = strArr[1].split(",", -1);
        rawDataTestFragment.significanceInput.setText(split[1]);
        rawDataTestFragment.mediaInput.setText(split[2]);
        rawDataTestFragment.calculateButton.setVisibility(View.VISIBLE);
        // Empty data shows a toast but still fills the inputs and dismisses the sheet.
        if (str.isEmpty()) {
            Toast.makeText(rawDataTestFragment.getContext(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
        }
        rawDataTestFragment.dataInput.setText(str);
        rawDataTestFragment.historySheet.dismiss();
    }

    @Override
    public final Object onResponse(CalculationCallback calculationCallback) {
        tasks.ResultSink resultSink = (tasks.ResultSink) this.target;
        ExecutorService executorService = background.BackgroundExecutors.pool;
        // A failure with a null error leaves the sink untouched, and the method returns null in
        // every case.
        if (calculationCallback.isSuccessful()) {
            Object result = calculationCallback.getResult();
            resultSink.setResult(result);
        } else if (calculationCallback.getError() != null) {
            resultSink.setError(calculationCallback.getError());
        }
        return null;
    }
}

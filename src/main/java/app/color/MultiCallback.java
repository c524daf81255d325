/*
 * One object serves as three kinds of callback, and the `type` and `payload` given at construction
 * decide which screen it acts on. onResult takes a five-element string response and either clears
 * or fills a stratified-sampling fragment: it puts a flat comma list into a column-by-row matrix,
 * locks the inputs and rebuilds the grid. onSuccess casts the payload to the start activity and
 * may offer an update. onActivityResult reads an imported data string from a finished activity and
 * hands it to a background executor. The payload must be of the class each branch casts to, or a
 * ClassCastException is thrown.
 */
package app.color;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

import app.hypothesis.fragment.HypothesisFragment;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedProportionFragment;
import app.runnables.ConglomeradoRouter;
import app.ui.rows.ResultsAdapter;

import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tasks.DispatchTask;

import com.google.android.gms.tasks.OnSuccessListener;

import util.EditTextUtils;
import util.NumberParser;

import overlay.LoadingOverlay;

public final class MultiCallback implements
        ResultsAdapter.ResultsCallback,
        OnSuccessListener,
        ActivityResultCallback {


    /**
     * Branch selector. Its meaning differs per method: onResult(String[]) tests 2 against anything
     * else, while onActivityResult tests 0.
     */
    public final int type;
    /**
     * Screen the callbacks act on: an OptimalAllocationFragment or StratifiedProportionFragment
     * for onResult, IniciarAplicacion for onSuccess, and PDH101_NoAgrupados or HypothesisFragment
     * for onActivityResult.
     */
    public final Object payload;

    public MultiCallback(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Response layout used by both branches: [0] flat comma-separated cell values, [1] column
     * count, [2] row count, [3] strata count text and [4] text for the error field.
     * Integer.parseInt throws NumberFormatException if [1] or [2] is not an integer.
     */
    @Override
    public void onResult(String[] response) {
        OptimalAllocationFragment optimalFragment;
        String[] nSubPobArecord;
        String fetchedData;
        StratifiedProportionFragment proportionalFragment;
        int xS;

        String[][] fetchedDataMatrixExcel;
        switch (this.type) {
            case 2:
                optimalFragment = (OptimalAllocationFragment) this.payload;
                // A filled strata count works as a toggle: this call only clears the count, the
                // error text and the grid, and loads nothing.
                if (!EditTextUtils.isEmpty(optimalFragment.CantidadEstratos)) {
                    optimalFragment.CantidadEstratos.setText("");
                    optimalFragment.ErrorEst.setText("");
                    optimalFragment.linearLayout.removeAllViews();
                    break;
                } else {
                    fetchedData = response[0];
                    xS = Integer.parseInt(response[1]);
                    int numRowsBb = Integer.parseInt(response[2]);

                    String k;
                    String title;
                    k = response[3];
                    title = response[4];

                    String[][] fetchedDataMatrixExcel1;
                    optimalFragment.CantidadEstratos.setText(k);
                    optimalFragment.ErrorEst.setText(title);
                    optimalFragment.CantidadEstratos.setEnabled(false);
                    optimalFragment.resultadoOptimo.setVisibility(View.GONE);
                    optimalFragment.calcularOptimo.setVisibility(View.VISIBLE);

                    // The limit -1 keeps trailing empty strings, so "a,b," gives three cells and
                    // empty cells keep their positions in the grid.
                    nSubPobArecord = fetchedData.split(",", -1);
                    fetchedDataMatrixExcel1 = (String[][]) java.lang.reflect.Array.newInstance(String.class, numRowsBb, xS);
                    // An empty record only warns and skips the copy below.
                    if (fetchedData.isEmpty()) {
                        Toast.makeText(optimalFragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Rows of the fetched data are stored column-major in the fragment's matrix
                    for (int m = 0; m < numRowsBb; m++) {
                        for (int c = 0; c < xS; c++) {
                            // Example: columns 2, rows 3, data "a,b,c,d,e,f"; at m=1, c=0 the
                            // index is 1*2+0=2, so "c" goes to sTData[0][1]. Fewer than
                            // rows*columns values throws ArrayIndexOutOfBoundsException.
                            fetchedDataMatrixExcel1[m][c] = nSubPobArecord[m * xS + c];
                            optimalFragment.sTData[c][m] = fetchedDataMatrixExcel1[m][c];
                        }
                    }
                    // The grid is built only after sTData is filled, and the bottom sheet is
                    // dismissed only after a successful load, so it stays open after the
                    // empty-data warning.
                    optimalFragment.buildInputGrid(numRowsBb, xS, 1);

                    optimalFragment.bottomSheetDialog.dismiss();
                }
                break;
            default:
                // Any type other than 2 takes this branch.
                proportionalFragment = (StratifiedProportionFragment) this.payload;
                fetchedDataMatrixExcel = proportionalFragment.stratumValues;
                // As in the other branch, a filled strata count means this call clears instead of
                // loading.
                if (!EditTextUtils.isEmpty(proportionalFragment.strataCountInput)) {

                    proportionalFragment.errorInput.setText("");
                    // Rows come from the response and columns from the strata count now shown. The
                    // count is read on every pass of the inner loop, so it is cleared only after
                    // the loop finishes.
                    for (int m = 0; m < Integer.parseInt(response[2]); m++) {
                        for (int colI = 0; colI < NumberParser.parseInt(proportionalFragment.strataCountInput); colI++) {
                            if (fetchedDataMatrixExcel[colI][m] == "" && fetchedDataMatrixExcel[colI][m] == null) {
                                break;
                            }
                            fetchedDataMatrixExcel[colI][m] = "";
                        }
                    }
                    proportionalFragment.strataCountInput.setText("");
                    proportionalFragment.dataContainer.removeAllViews();
                } else {
                    String title;
                    String k;
                    int sTIndexC;
                    String[][] fetchedDataMatrixExcel1;
                    // sTIndexC is 0 when response[3] has no comma and 1 when it has one or more;
                    // "4" gives 0 and "4,10" gives 1.
                    if (response[3].split(",", -1).length == 1) {
                        sTIndexC = 0;
                    } else {
                        sTIndexC = 1;
                    }
                    // The row count and sTIndexC together choose the labels and checked radios. In
                    // every configured case all four radios are disabled, so the user can't change
                    // the choice.
                    if (Integer.parseInt(response[2]) == 3) {
                        if (sTIndexC == 0) {
                            proportionalFragment.pUnknownLabel.setText("P");
                            proportionalFragment.sigmaKLabel.setText("W");
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                            proportionalFragment.pKnownRadio.setChecked(true);
                            proportionalFragment.sigmaKnownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);

                        } else {
                            proportionalFragment.sigmaKLabel.setText(proportionalFragment.getString(R.string.A3_NumExito));
                            proportionalFragment.pUnknownLabel.setText("nr");
                            proportionalFragment.pUnknownRadio.setChecked(true);
                            proportionalFragment.sigmaUnknownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                        }
                    } else if (Integer.parseInt(response[2]) == 2) {
                        if (sTIndexC == 0) {
                            proportionalFragment.pKnownRadio.setChecked(true);
                            proportionalFragment.sigmaUnknownRadio.setChecked(true);
                            proportionalFragment.pUnknownLabel.setText("P");
                            proportionalFragment.sigmaKLabel.setVisibility(View.GONE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                        }
                    } else if (Integer.parseInt(response[2]) == 4) {
                        if (sTIndexC == 1) {
                            proportionalFragment.pUnknownLabel.setText("nr");
                            proportionalFragment.sigmaKLabel.setText(proportionalFragment.getString(R.string.A3_NumExito));
                            proportionalFragment.sigmaLabel.setText("W");
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownRadio.setChecked(true);
                            proportionalFragment.sigmaKnownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                        }

                    }
                    fetchedData = response[0];
                    xS = Integer.parseInt(response[1]);
                    int numRowsBb = Integer.parseInt(response[2]);
                    title = response[4];
                    nSubPobArecord = response[3].split(",", -1);
                    // With a comma the strata count is the first item, so "4,10" puts "4" in the
                    // input; without one the whole field is used.
                    if (nSubPobArecord.length == 1) {
                        sTIndexC = 0;
                        k = response[3];
                    } else {
                        sTIndexC = 1;
                        k = nSubPobArecord[0];
                    }
                    proportionalFragment.strataCountInput.setText(k);
                    proportionalFragment.errorInput.setText(title);
                    proportionalFragment.strataCountInput.setEnabled(false);
                    proportionalFragment.resultText.setVisibility(View.GONE);
                    proportionalFragment.calculateButton.setVisibility(View.VISIBLE);

                    // The input fields are filled and locked before the empty-data check, so they
                    // keep the response values even when no cells are loaded.
                    fetchedDataMatrixExcel1 = (String[][]) java.lang.reflect.Array.newInstance(String.class, numRowsBb, xS);
                    nSubPobArecord = fetchedData.split(",", -1);
                    if (fetchedData.isEmpty()) {
                        Toast.makeText(proportionalFragment.getActivity(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    for (int m = 0; m < numRowsBb; m++) {
                        for (int c = 0; c < xS; c++) {
                            fetchedDataMatrixExcel1[m][c] = nSubPobArecord[m * xS + c];
                            fetchedDataMatrixExcel[c][m] = fetchedDataMatrixExcel1[m][c];
                        }
                    }
                    // sTIndexC is passed on so the grid matches the label layout chosen above.
                    proportionalFragment.buildInputGrid(numRowsBb, xS, 1, sTIndexC);

                    proportionalFragment.sheetDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onSuccess(Object status) {
        // Offers the update only for availability 2. A failure in showUpdateDialog is printed and
        // otherwise ignored.
        IniciarAplicacion main = (IniciarAplicacion) this.payload;
        // The status is cast without a check, so any other status type throws ClassCastException
        // here.
        fb.a_2 updateResponseCode = (fb.a_2) status;
        if (updateResponseCode.updateAvailability() == 2) {
            try {
                main.showUpdateDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A result code other than -1 (Activity.RESULT_OK), a null Intent or a missing
     * "KEY_DATA_IMPORT" extra leaves the screen unchanged and starts no task.
     */
    @Override
    public void onActivityResult(Object result) {
        String data = null;
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        switch (this.type) {
            case 0:
                PDH101_NoAgrupados noAgrupados = (PDH101_NoAgrupados) payload;
                ActivityResult activityResult = (ActivityResult) result;

                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    data = (intent == null) ? null : intent.getStringExtra("KEY_DATA_IMPORT");
                    if (data != null) {
                        // The overlay is shown before the router is queued, so it is already up
                        // while the data is handled on the executor.
                        overlay.show(noAgrupados);
                        ConglomeradoRouter conglomeradoRouter = new ConglomeradoRouter(noAgrupados, 8, data);
                        noAgrupados.executor.execute(conglomeradoRouter);
                    }
                }
                break;
            // Any type other than 0 takes this branch.
            default:
                HypothesisFragment hypothesisFragment = (HypothesisFragment) payload;
                ActivityResult activityResult2 = (ActivityResult) result;

                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    data = (intent == null) ? null : intent.getStringExtra("KEY_DATA_IMPORT");
                    if (data != null) {
                        // The overlay needs the hosting activity; requireActivity throws
                        // IllegalStateException if the fragment is not attached.
                        overlay.show(hypothesisFragment.requireActivity());
                        DispatchTask loadTask = new DispatchTask(hypothesisFragment, 3, data);
                        hypothesisFragment.backgroundExecutor.execute(loadTask);
                    }
                }
                break;
        }
    }

}

/*
 * Receives a result value and acts on it according to mode. Mode 0 forwards a Boolean to the
 * regression activity's back handling, and mode 1 refreshes a pending row when the Boolean is
 * true. Any other mode treats the value as either loaded sample data or an error message for a
 * one-mean t-test screen. The target is cast to the type each mode expects.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.hypothesis2.ComputeTestTask;
import app.hypothesis2.RawDataTestFragment;
import app.hypothesis2.SummaryTestFragment;
import app.listeners4.DismissDialogListener;
import records.TestType;
import overlay.LoadingOverlay;
import app.presenter.ProgressHolder;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public ResultConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (mode){

            case(0):{
                PDH100_RegresionLineal.onBackConfirmed((PDH100_RegresionLineal) target, (Boolean) value);
                break;
            }

            case(1):{
                SummaryTestFragment fg = (SummaryTestFragment)target;
                Boolean shouldDelete = (Boolean) value;
                // Refreshes the row at pendingIndex only on true; false leaves the store
                // unchanged.
                if (shouldDelete) {
                    fg.groupStore.refreshRow(fg.pendingIndex);
                }
                break;
            }

            default:{
                RawDataTestFragment fg = (RawDataTestFragment) target;
                // A String array is the sample, which starts the test computation and records the
                // entry. A String is an error text, and any other value is ignored.
                if (value instanceof String[]) {
                    String[] data = (String[]) value;
                    String alpha = fg.hypothesisInput.getText().toString();
                    String reference = fg.significanceInput.getText().toString();
                    String condicion = fg.mediaInput.getText().toString();

                    int n = data.length;
                    // The mediaInput text is parsed as the mean for the test; non-numeric text
                    // throws NumberFormatException before any dialog is built.
                    double m = Double.parseDouble(condicion);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(fg.requireContext(), android.R.style.Theme_Material_Light_NoActionBar);
                    final View layout = fg.getLayoutInflater().inflate(R.layout.container_principal, null);
                    builder.setView(layout);
                    final AlertDialog dialog = builder.create();

                    final Button back = layout.findViewById(R.id.back);
                    final LinearLayout linear = layout.findViewById(R.id.P_Simple);

                    final ProgressHolder progress = new ProgressHolder();
                    // ComputeTestTask receives the dialog and its P_Simple container along with
                    // the data and inputs, and it runs on the fragment's executor. The dialog
                    // itself is not shown here.
                    final ComputeTestTask task = new ComputeTestTask(fg, progress, data, reference, alpha, m, linear, dialog);
                    fg.executor.execute(task);
                    back.setOnClickListener(
                            new DismissDialogListener(
                                    dialog, 2
                            )
                    );
                    // Saves the run to the presenter's history using the same input texts, a null
                    // in place of a second data set, and the PDH_T_1MEDIA test type.
                    fg.analysisPresenter.addRegister(
                            fg.getActivity(),
                            data,
                            fg.significanceInput.getText().toString(),
                            fg.mediaInput.getText().toString(),
                            null,
                            fg.hypothesisInput.getText().toString(),
                            TestType.PDH_T_1MEDIA
                    );
                }
                else if(value instanceof String){
                    String messageError = (String) value;
                    // Hides the loading overlay, then uses it to show the error message on the
                    // fragment's activity.
                    LoadingOverlay.INSTANCE.hide();
                    LoadingOverlay.INSTANCE.showMessage(fg.getActivity(), messageError);
                }
                break;
            }


        }
    }
}

/*
 * Routes one callback value to one of three screens, chosen by the integer kind given at
 * construction, and casts the stored target to the matching type. Kind 0 reads three integer
 * fields from the ungrouped-data activity, builds a full-screen dialog and hands the data array to
 * a StatsTask on the activity's executor, or shows a String payload as a message. Kind 1 forwards
 * a Boolean to a static handler. Any other kind pushes a List into the fragment's store. The
 * shared LoadingOverlay singleton is hidden on every path except kind 1 and the successful kind-0
 * path.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;

import app.hypothesis.dialogs.PhTestModel;
import app.hypothesis2.SummaryTestFragment;
import overlay.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Implements the raw Consumer, so accept receives Object, and the runtime types of both target and
 * the argument must match kind; a mismatch fails with ClassCastException.
 */
public final class ActionConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void accept(Object o) {
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        switch (kind) {
            case 0:
                // The cast runs before the instanceof checks, so target must be this activity even
                // when the payload is neither String[] nor String; such a payload does nothing.
                PDH101_NoAgrupados activity = (PDH101_NoAgrupados) target;
                if (o instanceof String[]) {
                    AlertDialog.Builder builder;
                    AlertDialog dialog;
                    Button btnVolver;
                    LinearLayout layoutMostrar;
                    ArrayList listCbx;
                    int rdbMostraTablaFrecuencia;
                    int Kusuario;
                    int Rusuario;
                    String[] datosdados = (String[]) o;
                    // An empty or non-numeric field hides the loading overlay and stops here.
                    int Susuario;
                    try {
                        // The constructor call below takes these in order, so valueField becomes
                        // StatsTask's quartileIndex, lowerBoundField its decileIndex and
                        // upperBoundField its percentileIndex.
                        Kusuario = Integer.parseInt(activity.valueField.getText().toString());
                        Rusuario = Integer.parseInt(activity.lowerBoundField.getText().toString());
                        Susuario = Integer.parseInt(activity.upperBoundField.getText().toString());
                    } catch (NumberFormatException e) {
                        overlay.hide();
                        break;
                    }
                    builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar);
                    View viewDialog = activity.getLayoutInflater().inflate(R.layout.pdh101_container_tipo, null);
                    builder.setView(viewDialog);
                    dialog = builder.create();
                    btnVolver = viewDialog.findViewById(R.id.back);
                    // A checked defaultRadio (population) gives 1, anything else 2; StatsTask only
                    // computes the interval for these two values.
                    rdbMostraTablaFrecuencia = activity.defaultRadio.isChecked() ? 1 : 2;
                    layoutMostrar = viewDialog.findViewById(R.id.P_Simple);
                    // StatsTask receives this as resultList, with the sum, count and range
                    // checkboxes in that order.
                    listCbx = new ArrayList();
                    listCbx.add(activity.sumCheckBox);
                    listCbx.add(activity.countCheckBox);
                    listCbx.add(activity.rangeCheckBox);

                    btnVolver.setText(activity.getText(R.string.menu_datosNoAgrupados));
                    // A new model is made for each request, and StatsTask fills its fields in
                    // place.
                    PhTestModel model = new PhTestModel();
                    StatsTask phTestTask = new StatsTask(activity, model, datosdados, rdbMostraTablaFrecuencia, Kusuario, Rusuario, Susuario, layoutMostrar, listCbx, dialog);
                    // The computation runs on the executor, off the main thread; StatsTask posts
                    // its rows back through the activity's mainHandler.
                    activity.executor.execute(phTestTask);
                    btnVolver.setOnClickListener(new DismissListener(dialog, 0));
                } else if (o instanceof String) {
                    overlay.hide();
                    overlay.showMessage(activity, (String) o);
                }
                break;
            case 1:
                PDH104_PruebaHipotesisT pdh70   = (PDH104_PruebaHipotesisT)    target;
                PDH104_PruebaHipotesisT.handleExitResult(pdh70, (Boolean) o);
                break;
            default:
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) target;
                List listResult = (List) o;
                // The fragment's mainHandler is passed along with the rows.
                summaryTestFragment.groupStore.setData(listResult, summaryTestFragment.mainHandler);
                // The overlay is hidden after the generated rows have been handed to the table.
                overlay.hide();
                break;
        }
    }
}

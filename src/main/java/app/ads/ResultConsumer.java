/*
 * Consumer with two modes. Mode 0 stores a Boolean into element 0 of the target boolean array, as
 * InterstitialLoadListener uses for its once-only dialog flag. Any other mode treats the target as
 * PDH101_AgrupadoPuntualmente. A String[] value is combined with three integer form fields and
 * handed to a GroupedStatsTask on the activity's executor, together with a new dialog. A String
 * value hides LoadingOverlay and shows that string as a message.
 */
package app.ads;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import app.listeners4.DismissDialogListener;
import app.listeners4.GroupedStatsTask;
import overlay.LoadingOverlay;
import app.tables.IntervalTable;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public ResultConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        Object param = this.target;
        switch (mode) {
            case 0: {
                ((boolean[]) param)[0] = ((Boolean) value).booleanValue();
                return;
            }
            default: {
                PDH101_AgrupadoPuntualmente activity = (PDH101_AgrupadoPuntualmente) param;
                // The result is unused; a null target throws NullPointerException here.
                activity.getClass();
                if (value instanceof String[]) {
                    String[] data = (String[]) value;
                    String s1 = activity.valueField.getText().toString();
                    String inicialClase = activity.lowerBoundField.getText().toString();
                    String finalClase = activity.upperBoundField.getText().toString();
                    // An empty or non-numeric field hides the loading overlay and stops here.
                    int valores;
                    int intervalos;
                    int rango;
                    try {
                        valores = Integer.parseInt(s1);
                        intervalos = Integer.parseInt(inicialClase);
                        // All three must be plain integers, so "12", "3" and "5" pass, while
                        // "1.5", " 12" or an empty field throws.
                        rango = Integer.parseInt(finalClase);
                    } catch (NumberFormatException e) {
                        LoadingOverlay.INSTANCE.hide();
                        return;
                    }
                    // Built with a Light Material theme without an action bar instead of a default
                    // dialog theme.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar);
                    View view2 = activity.getLayoutInflater().inflate(R.layout.pdh101_container_tipo, null);
                    builder.setView(view2);
                    // The dialog is created but not shown here; it is passed to GroupedStatsTask
                    // and to the back button's listener.
                    AlertDialog alert11 = builder.create();

                    Button mBtnBack = view2.findViewById(R.id.back);
                    // A checked defaultRadio gives interval type 1; otherwise it is 2.
                    int tipoIntervalo = activity.defaultRadio.isChecked() ? 1 : 2;
                    LinearLayout pSimple = view2.findViewById(R.id.P_Simple);
                    ArrayList checkBoxes = new ArrayList<>();
                    checkBoxes.add(activity.groupedCheckBox);
                    checkBoxes.add(activity.intervalsCheckBox);
                    checkBoxes.add(activity.rangeCheckBox);
                    mBtnBack.setText(activity.getText(R.string.menu_datosPuntAgrupados));
                    GroupedStatsTask job =
                            new GroupedStatsTask(
                                    activity,
                                    new IntervalTable(),
                                    data,
                                    tipoIntervalo,
                                    valores,
                                    intervalos,
                                    rango,
                                    pSimple,
                                    checkBoxes,
                                    alert11);
                    // The job only goes into the executor's queue; accept returns without waiting
                    // for it to run.
                    activity.executor.execute(job);
                    mBtnBack.setOnClickListener(new DismissDialogListener(alert11, 0));
                } else if (value instanceof String) {
                    String errorMessage = (String) value;
                    LoadingOverlay dialog = LoadingOverlay.INSTANCE;
                    dialog.hide();
                    dialog.showMessage(activity, errorMessage);
                }

                // A value that is neither String[] nor String is ignored, and the loading overlay
                // stays as it was.
                return;
            }
        }
    }
}

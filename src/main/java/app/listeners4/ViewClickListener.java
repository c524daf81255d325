/*
 * Dispatches button clicks for several screens by kind. Some kinds clear a screen's inputs, some
 * show a settings sheet or close a sheet or an activity, one launches camera capture, and two open
 * a delete-everything confirmation. For kind 0, yes goes to DialogExportClickListener kind 0 and
 * No goes to NoOpDialogClickListener kind 0, so only yes removes the stored history. Any kind
 * above 8 is handled by the default branch.
 */
package app.listeners4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

import app.hypothesis2.SummaryTestFragment;
import app.hypothesis.fragment.DialogHolder;
import app.samplesize.ProportionFragment;
import app.stratified.ConfirmDialogListener;
import app.stratified.NoOpDialogListener;
import calleren.ui.RawDataTestFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // target must be a PDH101_AgrupadoPuntualmente, or the cast throws. It is used as
                // the Context for the dialog and its strings.
                Context context = (PDH101_AgrupadoPuntualmente) this.target;
                int code = PDH101_AgrupadoPuntualmente.INITIAL_STATE;
                context.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(context.getString(R.string.EliminarTodoMensaje));
                // The same activity is passed on, so the yes handler can clear its store and
                // dismiss its historyDialog.
                builder.setPositiveButton("yes", new DialogExportClickListener(0, context));
                builder.setNegativeButton("No", new NoOpDialogClickListener(0));
                builder.create().show();
                return;
            }
            case 1:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                return;
            case 2: {
                Activity activity = (PDH101_NoAgrupados) this.target;
                int code = PDH101_NoAgrupados.INITIAL_STATE;
                // finish is called before overridePendingTransition, whose two animation ids
                // replace the default exit transition.
                activity.finish();
                activity.overridePendingTransition(17432576, 17432577);
                return;
            }
            case 3: {
                ProportionFragment proportionFragment = (ProportionFragment) this.target;
                int code = ProportionFragment.DEFAULT_MODE;
                proportionFragment.getClass();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(proportionFragment.getActivity());
                builder2.setTitle(proportionFragment.getString(R.string.EliminarTodoTitulo));
                builder2.setMessage(proportionFragment.getString(R.string.EliminarTodoMensaje));
                // Same confirmation as kind 0, built on the fragment's activity, with
                // ConfirmDialogListener kind 1 for yes and NoOpDialogListener kind 1 for No.
                builder2.setPositiveButton("yes", new ConfirmDialogListener(1, proportionFragment));
                builder2.setNegativeButton("No", new NoOpDialogListener(1));
                builder2.create().show();
                return;
            }
            case 4: {
                PDH104_UnaProporcion pDH104_UnaProporcion = (PDH104_UnaProporcion) this.target;
                int code = PDH104_UnaProporcion.INITIAL_INDEX;
                // Only these four inputs are emptied; nothing else on the screen is reset.
                pDH104_UnaProporcion.Entrada_Hipotesis_Prueba.setText("");
                pDH104_UnaProporcion.Entrada_X.setText("");
                pDH104_UnaProporcion.Entrada_Muestra.setText("");
                pDH104_UnaProporcion.entra_NivelSig.setText("");
                return;
            }
            case 5: {
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) this.target;
                int code = SummaryTestFragment.DEFAULT_CODE;
                summaryTestFragment.getClass();
                Intent intent = new Intent(summaryTestFragment.requireActivity(), CaptureCameraActivityView.class);
                // The intent is handed to cameraLauncher instead of being started directly, and
                // this listener never sees the result.
                summaryTestFragment.cameraLauncher.launch(intent);
                return;
            }
            case 6: {
                // This is the hypothesis2 RawDataTestFragment, not the calleren.ui one used by the
                // default branch.
                app.hypothesis2.RawDataTestFragment meanRawDataFragment = (app.hypothesis2.RawDataTestFragment) this.target;
                int code = app.hypothesis2.RawDataTestFragment.DEFAULT_CODE;
                meanRawDataFragment.dataInput.setText("");
                // The mean resets to "0" rather than to empty, unlike the data field.
                meanRawDataFragment.mediaInput.setText("0");
                return;
            }
            case 7: {
                DialogHolder dialogHolder = (DialogHolder) this.target;
                int code = DialogHolder.DEFAULT_MODE;
                // configSheet is only shown here; it is not built or changed.
                dialogHolder.configSheet.show();
                return;
            }
            case 8: {
                PDH106_2Proporciones pDH106_2Proporciones = (PDH106_2Proporciones) this.target;
                int code = PDH106_2Proporciones.defaultFlag;
                // All five inputs of the two-proportion screen are emptied.
                pDH106_2Proporciones.differenceInput.setText("");
                pDH106_2Proporciones.successesOneInput.setText("");
                pDH106_2Proporciones.sampleOneInput.setText("");
                pDH106_2Proporciones.successesTwoInput.setText("");
                pDH106_2Proporciones.sampleTwoInput.setText("");
                return;
            }
            default: {
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) this.target;
                int code = RawDataTestFragment.DEFAULT_STATE;
                // The default branch covers kind 9 and any other value, and the target must be the
                // calleren.ui RawDataTestFragment.
                rawDataTestFragment.configSheetDialog.show();
                return;
            }
        }
    }
}

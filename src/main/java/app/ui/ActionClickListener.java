/*
 * Click handler that multiplexes four unrelated actions on actionKind, casting host and payload in
 * each case to the types that case expects. Kind 0 opens another app or its store page. Kind 1
 * asks for confirmation before clearing stored history from a bottom sheet. Kind 2 forwards a list
 * item to its adapter's listener, and any other kind dismisses a NetworkingDialog and then runs a
 * callback.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dice.NetworkingDialog;
import app.history.ClearCalvarianzaListener;
import kotlin.jvm.functions.Function0;
import app.stratified.NoOpDialogClickListener;
import app.stats.list.ResultAdapter;
import app.results.StatRow;
import kotlin.jvm.internal.Intrinsics;

import desarrollo.apppruebahipotesis.estadisticaph.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionKind;
    public final Object payload;
    /**
     * Its required type depends on actionKind, and a mismatch fails with ClassCastException at
     * click time, not at construction.
     */
    public final Object host;

    public ActionClickListener(Object host, int actionKind, Object payload) {

        this.actionKind = actionKind;
        this.host = host;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 1, with the context as host and the bottom sheet as payload.
     */
    public ActionClickListener(Context context, BottomSheetDialog bottomSheetDialog) {

        actionKind = 1;
        host = context;
        payload = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionKind) {
            case 0:
                Context context1 = (Context) host;
                String play_url = (String) payload;

                try{
                    // A null launch intent means the app is not installed, so the store page URL
                    // from the payload opens instead; any failure to start either one ends in the
                    // error toast below.
                    Intent appanova_2 = context1.getPackageManager().getLaunchIntentForPackage("calculate.varianzas.calculadoravarianza");
                    context1.startActivity(appanova_2 != null ? appanova_2 : new Intent(Intent.ACTION_VIEW, Uri.parse(play_url)));
                }
                catch (Exception e){
                    Toast.makeText(context1, context1.getString(R.string.ocurrioError), Toast.LENGTH_SHORT).show();
                }

                break;

            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) payload;
                Context context2 = (Context) host;
                // The alert is built from the bottom sheet's context while its strings come from
                // the host context; the clearing itself is left to ClearCalvarianzaListener on the
                // positive button.
                final AlertDialog.Builder alert = new AlertDialog.Builder(bottomSheetDialog.getContext());
                alert.setTitle(context2.getString(R.string.EliminarTodoTitulo));
                alert.setMessage(context2.getString(R.string.EliminarTodoMensaje));

                alert.setPositiveButton("yes", new ClearCalvarianzaListener(context2, bottomSheetDialog));
                alert.setNegativeButton("No", new NoOpDialogClickListener());

                alert.create().show();
                break;

            case 2:
                ResultAdapter resultadoPurebas_2 = (ResultAdapter) host;
                StatRow item = (StatRow) payload;

                resultadoPurebas_2.listener.onItemClick(item);
                break;

            default:
                // Reached for every actionKind other than 0, 1 and 2; the dialog is dismissed
                // before the callback runs, and a null dialog throws instead of calling it.
                NetworkingDialog networkingDialog = (NetworkingDialog) host;
                Function0 onAcept = (Function0) payload;

                Intrinsics.checkNotNullParameter(networkingDialog, "this$0");
                Intrinsics.checkNotNullParameter(onAcept, "$onAcept");
                Dialog dialog = networkingDialog.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedProperty("dialog");
                    throw null;
                }
                dialog.dismiss();
                onAcept.invoke();
                break;
        }
    }



}

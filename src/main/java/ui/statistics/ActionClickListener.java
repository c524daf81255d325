/*
 * Runs one of three click actions chosen by kind, casting target and payload to the types that
 * action expects; a wrong pairing fails with ClassCastException on click. Kind 0 asks for
 * confirmation and only deletes everything through DeleteConfirmListener on the positive button.
 * Kind 1 configures and shows an activity's options sheet. Any other kind passes the fragment's
 * current text selection to HypothesisController.changeListItem.
 */
package ui.statistics;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.registry.HypothesisController;
import app.hypothesis.registry.KnownVarianceListener;
import app.listeners3.CheckedVisibilityListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.BooleanDispatchConsumer;
import app.stratified.NoOpDialogClickListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Per kind: a Context, the PDH101_AgrupadoIntervalos activity, or the HypothesisFragment.
     */
    public final Object target;
    /**
     * Per kind: the BottomSheetDialog to close, a table name String, or the List to edit.
     */
    public final Object payload;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View it) {
        int hypothesisRow = kind;
        Object toggleListener = payload;
        Object dialogOwner = target;
        switch (hypothesisRow) {
            case 0:
                Context context = (Context) dialogOwner;
                BottomSheetDialog view = (BottomSheetDialog) toggleListener;
                // Throws NullPointerException if either captured object is null, before any dialog
                // is built.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(view, "$view");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(context.getString(R.string.EliminarTodoMensaje));
                // The delete itself runs only on the positive button; the negative button does
                // nothing.
                builder.setPositiveButton("yes", new DeleteConfirmListener(context, view));
                builder.setNegativeButton("No", new NoOpDialogClickListener());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            case 1:
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos) dialogOwner;
                String tableName = (String) toggleListener;
                activity.getClass();
                // A true purchase flag in the private preferences file gives 0 (View.VISIBLE),
                // otherwise 8 (View.GONE); a missing flag counts as false.
                int visibility = activity.getSharedPreferences("compraRealizada", 0).getBoolean("compraRealizada", false) ? 0 : 8;
                activity.layoutSecond.setVisibility(visibility);
                // The listener is replaced on every click, so it always carries the latest table
                // name.
                activity.radioDefaultIntervals.setOnCheckedChangeListener(new CheckedVisibilityListener(activity, tableName));
                activity.optionsSheet.show();
                return;
            default:
                List items = (List) toggleListener;
                HypothesisFragment fragment = (HypothesisFragment) dialogOwner;
                // Both selection bounds must be set; if either is -1 the click does nothing.
                if (fragment.selectionEnd != -1 && fragment.selectionStart != -1) {
                    String fullExpression = fragment.expressionInput.getText().toString();
                    KnownVarianceListener hypothesisRepository = fragment.hypothesisEngine;
                    int end = fragment.selectionEnd;
                    int start = fragment.selectionStart;
                    BooleanDispatchConsumer booleanDispatchConsumer = new BooleanDispatchConsumer(2, fragment);
                    hypothesisRepository.getClass();
                    // Passes the selection end before its start, along with the full expression
                    // text and the list from payload.
                    HypothesisController.changeListItem(end, start, fullExpression, items, booleanDispatchConsumer);
                    return;
                }
                return;
        }
    }
}

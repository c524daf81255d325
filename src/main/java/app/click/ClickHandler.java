/*
 * Handles two buttons, picked by kind: kind 5 builds a confirmation dialog whose positive button
 * clears the cluster-total history and whose negative button does nothing, and every other kind
 * resets the t-test cells page. The target's type must match the kind, or the cast throws.
 */
package app.click;

import android.app.AlertDialog;
import android.view.View;

import app.hypothesis2.SummaryTestFragment;
import app.lorlelio.ClusterTotalFragment;
import app.lorlelio.DialogActionListener;
import app.lorlelio.NoOpDialogListener2;
import desarrollo.apppruebahipotesis.estadisticaph.R;

/**
 * Kind 5: "delete all" of the cluster-total history asks for confirmation; the positive button
 * clears the table (DialogActionListener 0). Any other kind: "new" of the t-test cells page clears
 * its input (kind 9).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                ClusterTotalFragment fragment = (ClusterTotalFragment) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                // Nothing is deleted here; the table is cleared only if the user picks the
                // positive button.
                builder.setPositiveButton("yes", new DialogActionListener(0, fragment));
                builder.setNegativeButton("No", new NoOpDialogListener2(0));
                builder.create().show();
                return;
            }
            // Any kind other than 5 lands here, so the target must be a SummaryTestFragment.
            default:
                ((SummaryTestFragment) this.target).resetInput();
        }
    }
}

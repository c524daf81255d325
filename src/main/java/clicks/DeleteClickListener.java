/*
 * Click listener that builds and shows a two-button confirmation dialog over a HypothesisFragment,
 * with its title and message taken from string resources. Only the positive button's listener
 * receives the fragment, so only confirming can act on it.
 */
package clicks;

import android.app.AlertDialog;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.hypothesis.fragment.HypothesisFragment;
import app.lorlelio.DialogConfirmListener;
import app.lorlelio.NoOpDialogListener2;

/**
 * Delete button of the Z-test cells page's history sheet: asks before clearing the whole history.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DeleteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HypothesisFragment fragment = (HypothesisFragment) this.target;
        // The builder takes the fragment's context, so the fragment must be attached when the
        // click arrives; getContext is null after detach.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
        builder.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
        // Type 4 is DialogConfirmListener's hypothesis-screen branch: it clears the Z records
        // and closes the history sheet.
        builder.setPositiveButton("yes", new DialogConfirmListener(4, fragment));
        // The negative button's listener gets no reference to the fragment.
        builder.setNegativeButton("No", new NoOpDialogListener2(2));
        builder.create().show();
    }
}

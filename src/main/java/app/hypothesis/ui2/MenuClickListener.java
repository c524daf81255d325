/*
 * Click handler whose action is fixed by the index given at construction, so one class can serve
 * several buttons of a CalleRenFragment. Index 0 opens the camera text-capture screen with the
 * isInsert extra set to false; any other index asks for confirmation in a dialog whose positive
 * button runs DialogActionListener with code 3 and the fragment, while the negative one gets
 * NoOpDialogListener2.
 */
package app.hypothesis.ui2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.lorlelio.DialogActionListener;
import app.lorlelio.NoOpDialogListener2;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

public final class MenuClickListener implements View.OnClickListener {
    public final CalleRenFragment fragment;
    public final int actionIndex;

    public MenuClickListener(CalleRenFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                Intent intent = new Intent(fragment.requireActivity(), CaptureCameraActivityView.class);
                intent.putExtra("isInsert", false);
                fragment.requireActivity().startActivity(intent);
                return;

            default:
                AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getContext());
                dialog.setTitle(fragment.getString(R.string.EliminarTodoTitulo));
                dialog.setMessage(fragment.getString(R.string.EliminarTodoMensaje));
                dialog.setPositiveButton("yes", new DialogActionListener(3, fragment));
                dialog.setNegativeButton("No", new NoOpDialogListener2(3));
                // Either button also closes the dialog, as AlertDialog buttons do by default.
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
        }
    }
}

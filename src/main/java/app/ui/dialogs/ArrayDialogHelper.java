/*
 * Shows a modal list of strings and hands the chosen one to a callback. ArrayItemClickListener
 * closes the dialog and calls back with the tapped string, and the close icon gets a
 * DialogClickListener.
 */
package app.ui.dialogs;

import app.ui.listeners.DialogClickListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

public final class ArrayDialogHelper {
    public static void show(FragmentActivity host, String title,
                            String[] items, Function1 callback) {
        Dialog dialog = new Dialog(host);
        dialog.setContentView(R.layout.custom_dialog_prueba_hipotesis);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, letting the layout's own shape show.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ListView listView = dialog.findViewById(R.id.dialogListView);
        TextView textView = dialog.findViewById(R.id.dialogTitle);
        ImageView close = dialog.findViewById(R.id.close);
        textView.setText(title);
        // Rows appear in array order, and the item listener indexes the same array by the tapped
        // position.
        listView.setAdapter(new ArrayAdapter(host, R.layout.items_text, items));
        listView.setOnItemClickListener(new ArrayItemClickListener(dialog, callback, items));
        close.setOnClickListener(new DialogClickListener(dialog, 1));
        dialog.show();
    }
}

/*
 * Shows a modal list built from a map's keys and reports the chosen key with its value.
 * DialogItemClickListener does the lookup by position, and the close icon uses
 * DialogButtonClickListener kind 0 to dismiss the dialog.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function2;

public final class MapDialogHelper {
    public static void show(AppCompatActivity host, String title,
                            HashMap items, Function2 callback) {
        Dialog dialog = new Dialog(host);
        dialog.setContentView(R.layout.custom_dialog_muestreo);
        // Not cancelable, so back presses and outside taps leave it open.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ListView listView = dialog.findViewById(R.id.dialogListView);
        TextView textView = dialog.findViewById(R.id.dialogTitle);
        ImageView close = dialog.findViewById(R.id.close);
        textView.setText(title);
        listView.setAdapter(new android.widget.ArrayAdapter(host,
                R.layout.items_text_2, items.keySet().toArray(new String[0])));
        listView.setOnItemClickListener(new DialogItemClickListener(dialog, callback, items));
        close.setOnClickListener(new DialogButtonClickListener(dialog, 0));
        dialog.show();
    }
}

/*
 * Handles a tap in the list built by ArrayDialogHelper. The dialog is dismissed first, then the
 * callback receives the string at the tapped position, which relies on the adapter showing the
 * items in the same order as this array.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ArrayItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final Function1 callback;
    public final String[] items;

    public ArrayItemClickListener(Dialog dialog, Function1 callback, String[] items) {
        this.dialog = dialog;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Dialog dialog = this.dialog;
        Function1 callback = this.callback;
        String[] items = this.items;
        dialog.dismiss();
        callback.invoke(items[i]);
    }
}

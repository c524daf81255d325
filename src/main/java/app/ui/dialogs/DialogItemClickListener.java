package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import ei.o_2;

import java.util.HashMap;
import java.util.Map;

import oi.p_2;

/**
 * Reacts to a tap on a list row by closing the dialog and reporting the chosen entry of the map.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final p_2 callback;
    public final Map items;

    public DialogItemClickListener(Dialog dialog, p_2 callback,
                                   HashMap items) {
        this.dialog = dialog;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Row position is mapped to a key by iteration order, so the map must not change while
        // shown.
        Dialog dialog = this.dialog;
        p_2 callback = this.callback;
        Map items = this.items;
        // The dialog is closed before the callback runs, so the callback may open another dialog.
        dialog.dismiss();
        // Passes the clicked key and its value to the callback.
        callback.d0(o_2.D((Iterable) items.keySet(), i), items.get(o_2.D((Iterable) items.keySet(), i)));
    }
}

/*
 * Handles a tap in MapDialogHelper's list by dismissing the dialog and passing the tapped key and
 * its value to a two-argument callback.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Dialog dialog;
    public final Function2 callback;
    public final Map items;

    public DialogItemClickListener(Dialog dialog, Function2 callback,
                                   HashMap items) {
        this.dialog = dialog;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Dialog dialog = this.dialog;
        Function2 callback = this.callback;
        Map items = this.items;
        dialog.dismiss();
        // Passes the clicked key and its value to the callback.
        callback.invoke(CollectionsKt.elementAt((Iterable) items.keySet(), i), items.get(CollectionsKt.elementAt((Iterable) items.keySet(), i)));
    }
}

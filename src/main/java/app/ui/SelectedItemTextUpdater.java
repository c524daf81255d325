/*
 * Copies the chosen drop-down item into one target TextView, replacing whatever it showed, using
 * toString on the adapter's item at the clicked position.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SelectedItemTextUpdater implements AdapterView.OnItemClickListener {
    public final TextView targetView;

    public SelectedItemTextUpdater(TextView targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        targetView.setText(selectedItem);
    }
}

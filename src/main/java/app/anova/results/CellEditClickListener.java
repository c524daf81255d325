/*
 * Gets the shared searchInput ready to edit one entry. It swaps the two labels, focuses the input
 * and shows the soft keyboard if the input is not focused, stores the clicked view's id as
 * currentIndex, and loads the list element at `first` with the cursor at the end.
 * ActionClickListener case 0 later writes the edited text back at currentIndex, so view ids must
 * equal the column positions for that write to hit the right entry.
 */
package app.anova.results;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import java.util.List;

public final class CellEditClickListener implements View.OnClickListener {
    public final PDH100_AnovaUnFactor target;
    public final List second;
    public final int first;

    public CellEditClickListener(PDH100_AnovaUnFactor pDH100_AnovaUnFactor, List list, int n) {
        this.target = pDH100_AnovaUnFactor;
        this.second = list;
        this.first = n;
    }

    @Override
    public final void onClick(View view) {
        PDH100_AnovaUnFactor activity = this.target;
        activity.primaryLabel.setVisibility(View.GONE);
        activity.actionLabel.setVisibility(View.VISIBLE);
        if (!activity.searchInput.isFocused()) {
            View input = activity.searchInput;
            input.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 1);
        }
        activity.currentIndex = view.getId();
        activity.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        activity.searchInput.setText((CharSequence) this.second.get(this.first));
        EditText input = activity.searchInput;
        // Putting the cursor at the end lets typing add to the loaded text instead of replacing
        // it.
        input.setSelection(input.length());
    }
}

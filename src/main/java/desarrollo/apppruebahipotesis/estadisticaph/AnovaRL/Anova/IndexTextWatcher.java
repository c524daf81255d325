/*
 * Stores a column header's text in the shared static PDH100_AnovaUnFactor.groupNames after every
 * edit, at the column index fixed at construction, so group names persist while the table is
 * rebuilt.
 */
package desarrollo.apppruebahipotesis.estadisticaph.AnovaRL.Anova;

import android.text.Editable;
import android.text.TextWatcher;

public final class IndexTextWatcher implements TextWatcher {
    public final int index;

    public IndexTextWatcher(int index) {
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        if (inputText.isEmpty()) {
            inputText = "";
        }
        PDH100_AnovaUnFactor.groupNames[index] = inputText;
    }
}

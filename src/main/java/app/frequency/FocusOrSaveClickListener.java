/*
 * Handles a click in one of two modes, fixed by the constructor that was used. The EditText
 * constructor sets mode 0, which moves focus to the view to the right of the input when
 * focusListener is true. The SampleTextWatcher2 constructor sets mode 1, which either saves the
 * owner's result text or shows a short toast.
 */
package app.frequency;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.database.ResultRecordStore;
import app.samplesize.SampleTextWatcher2;

/** OnClickListener que, según el constructor usado, mueve el foco desde un input o, según el
 * parámetro booleano, guarda un resultado o muestra un toast. */
public final class FocusOrSaveClickListener implements View.OnClickListener {
    public final int switchingParameter;
    public final boolean focusListener;
    public final Object object;

    public FocusOrSaveClickListener(EditText input, boolean focusListener) {
        this.switchingParameter = 0;
        this.focusListener = focusListener;
        this.object = input;
    }

    public FocusOrSaveClickListener(SampleTextWatcher2 context, boolean focusListener) {
        this.switchingParameter = 1;
        this.object = context;
        this.focusListener = focusListener;
    }

    @Override
    public final void onClick(View v) {
        switch (switchingParameter) {
            case 0:
                EditText input = (EditText) object;
                if (focusListener) {
                    input.focusSearch(View.FOCUS_RIGHT).requestFocus();
                }
                break;
            default:
                SampleTextWatcher2 this_context = (SampleTextWatcher2) object;
                // In mode 1 the flag chooses between saving and warning. True opens a new
                // ResultRecordStore on the owner's activity, inserts the trimmed resultText and
                // closes the store straight after. False shows the toast instead.
                if (focusListener) {
                    String rs = this_context.owner.resultText;
                    ResultRecordStore db2 = new ResultRecordStore(this_context.owner.requireActivity());
                    db2.insertRecord(3, rs.trim());
                    db2.close();
                } else {
                    Toast.makeText(this_context.owner.getActivity(), "n ?", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

/*
 * Reads the table form when its button is clicked. The checked radio button picks the highlight
 * rule, and the typed whole number is the value to match. Once the value is valid, it clears the
 * old table, shows the loading overlay and posts a TableRenderer, which builds the 36 cells and
 * hides the overlay.
 */
package app.dice;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import overlay.LoadingOverlay;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GenerateTableClickListener implements View.OnClickListener {
    public final RadioButton sumaRadio;
    public final RadioButton radioO;
    public final RadioButton radioY;
    public final EditText inputText;
    public final LinearLayout tableLayout;
    public final DiceState state;

    public GenerateTableClickListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, EditText editText, LinearLayout linearLayout, DiceState diceState) {
        this.sumaRadio = radioButton;
        this.radioO = radioButton2;
        this.radioY = radioButton3;
        this.inputText = editText;
        this.tableLayout = linearLayout;
        this.state = diceState;
    }

    @Override
    public final void onClick(View view) {
        RadioButton radioButton = this.sumaRadio;
        RadioButton radioButton2 = this.radioO;
        RadioButton radioButton3 = this.radioY;
        EditText editText = this.inputText;
        LinearLayout linearLayout = this.tableLayout;
        DiceState diceState = this.state;
        Intrinsics.checkNotNullParameter(radioButton, "$suma");
        Intrinsics.checkNotNullParameter(radioButton2, "$O");
        Intrinsics.checkNotNullParameter(radioButton3, "$Y");
        Intrinsics.checkNotNullParameter(editText, "$K");
        Intrinsics.checkNotNullParameter(linearLayout, "$tablaL");
        Intrinsics.checkNotNullParameter(diceState, "this$0");
        // The rule code is held in an IntRef and passed to the renderer. With no radio button
        // checked it stays 0, which matches none of the renderer's rules, so no cell turns green.
        // If several are checked, the last check wins: for example, suma and Y together give 3.
        Ref.IntRef tipo = new Ref.IntRef();
        if (radioButton.isChecked()) {
            tipo.element = 1;
        }
        if (radioButton2.isChecked()) {
            tipo.element = 2;
        }
        if (radioButton3.isChecked()) {
            tipo.element = 3;
        }
        boolean isEmpty = true;
        if (editText.getText().toString().length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            Toast.makeText(linearLayout.getContext(), "No Empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // Input that is not a whole number shows a toast and stops before the old table is cleared.
        int valor;
        try {
            valor = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(linearLayout.getContext(), "Invalid Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old table is removed only after the value has parsed. Posting the render to a
        // Handler lets this click return first, so the overlay is up before the cells are built,
        // and the renderer's hide call closes it.
        linearLayout.removeAllViews();
        LoadingOverlay.INSTANCE.show(linearLayout.getContext());
        new Handler().post(new TableRenderer(diceState, linearLayout, valor, tipo));
    }
}

/*
 * Builds the 6 by 6 table of two-dice outcomes in the given container and turns green the cells
 * that match the chosen rule and value. It runs as a posted Runnable after
 * GenerateTableClickListener has cleared the container and shown the loading overlay, and it hides
 * that overlay when done. The rule code and value are the ones read from the form when the button
 * was clicked.
 */
package app.dice;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import overlay.LoadingOverlay;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TableRenderer implements Runnable {
    public final DiceState state;
    public final LinearLayout tableLayout;
    public final int target;
    public final Ref.IntRef type;

    public TableRenderer(final DiceState diceState, final LinearLayout linearLayout, final int i, final Ref.IntRef tipo) {
        this.state = diceState;
        this.tableLayout = linearLayout;
        this.target = i;
        this.type = tipo;
    }

    @Override
    public final void run() {
        final LinearLayout linearLayout = this.tableLayout;
        final Ref.IntRef tipo = this.type;
        DiceState diceState = this.state;
        Intrinsics.checkNotNullParameter(diceState, "this$0");
        Intrinsics.checkNotNullParameter(linearLayout, "$tablaL");
        Intrinsics.checkNotNullParameter(tipo, "$tipo");
        // The rule code is read once here. A code of 0, or any code other than 1 to 3, matches no
        // rule, so every cell stays white.
        int tipo2 = this.type.element;
        final int valor = this.target;
        // One horizontal row holds six vertical columns of equal weight, and column i holds the
        // six cells whose first number is i + 1.
        LinearLayout linea = new LinearLayout(linearLayout.getContext());
        linea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linea.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linea);
        for (int i = 0; i < 6; i++) {
            final LinearLayout fila = new LinearLayout(linearLayout.getContext());
            fila.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 6.0f));
            fila.setOrientation(LinearLayout.VERTICAL);
            linea.addView(fila);
            for (int i2 = 0; i2 < 6; i2++) {
                EditText celda = new EditText(linearLayout.getContext());
                celda.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                celda.setBackgroundResource(R.drawable.border_table);
                celda.setTextColor(Color.WHITE);
                // The cells are disabled, so the table cannot be edited even though its cells are
                // EditTexts.
                celda.setEnabled(false);
                celda.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                celda.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                // Each cell reads "fil, col". For example, rule 1 with value 7 turns green the six
                // cells from 1, 6 to 6, 1, rule 2 with value 3 the 11 cells with a 3 in either
                // place, and rule 3 with value 3 only the cell 3, 3. A value outside a rule's
                // range turns nothing green.
                int fil = i + 1;
                int col = i2 + 1;
                // 1: the sum of both dice equals the value
                if (tipo2 == 1 && valor > 1 && valor < 13 && fil + col == valor) {
                    celda.setTextColor(Color.GREEN);
                }
                // 2: either die shows the value
                if (tipo2 == 2 && valor > 0 && valor < 7 && (col == valor || fil == valor)) {
                    celda.setTextColor(Color.GREEN);
                }
                // 3: both dice show the value
                if (tipo2 == 3 && valor > 0 && valor < 7 && col == valor && fil == valor) {
                    celda.setTextColor(Color.GREEN);
                }
                celda.setText(fil + ", " + col);
                celda.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                fila.addView(celda);
            }
        }
        // This hide matches the show call that GenerateTableClickListener makes just before
        // posting this renderer.
        LoadingOverlay.INSTANCE.hide();
    }
}

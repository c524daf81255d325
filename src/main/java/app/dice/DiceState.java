/*
 * Keeps how many dice are shown (1 to 4) and the six face images, and builds the dice bottom
 * sheet. showDiceSheet looks up the views and wires the roll, plus, minus and table-generation
 * listeners, and all of them share this object. updateViews turns a count into which cards and
 * which label are visible. The plus and minus listeners change counter and then call updateViews,
 * and the roll listener reads counter to decide how many images to redraw.
 */
package app.dice;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.ui.callbacks.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class DiceState {
    /**
     * The number of dice shown. The plus and minus listeners keep it between 1 and 4, and the roll
     * listener reads it to decide how many faces to draw.
     */
    public int counter = 1;
    /**
     * The roll listener draws a random index over this array's length, so the array length sets
     * how many faces a die has, and index 0 is its first image.
     */
    public final int[] diceFaces = {R.mipmap.a_dado_1, R.mipmap.a_dado_2, R.mipmap.a_dado_3, R.mipmap.a_dado_4, R.mipmap.a_dado_5, R.mipmap.a_dado_6};

    /**
     * Shows the dice sheet with one die: roll, plus and minus change and roll the shown dice, and the
     * label that only two dice show opens the sheet of the 36 outcomes of two dice.
     */
    public final void showDiceSheet(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.bottom_dados);
        GridLayout gridLayout = dialog.findViewById(R.id.gridDados);
        CardView cardView = dialog.findViewById(R.id.cardDado1);
        CardView cardView2 = dialog.findViewById(R.id.cardDado2);
        CardView cardView3 = dialog.findViewById(R.id.cardDado3);
        CardView cardView4 = dialog.findViewById(R.id.cardDado4);
        ImageView imageView = dialog.findViewById(R.id.dado1);
        ImageView imageView2 = dialog.findViewById(R.id.dado2);
        ImageView imageView3 = dialog.findViewById(R.id.dado3);
        ImageView imageView4 = dialog.findViewById(R.id.dado4);
        TextView textView = dialog.findViewById(R.id.verResultados);
        // Created once per sheet and handed to the roll listener, which starts it on every roll.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.sonido_dados);
        // The sheet opens in the one-die layout.
        updateViews(1, textView, gridLayout, cardView, cardView2, cardView3, cardView4);
        // The outcome table lives in its own sheet. It is built here but opened only through the
        // label's listener, and only the two-dice layout makes that label visible.
        BottomSheetDialog tableDialog = new BottomSheetDialog(context);
        tableDialog.setContentView(R.layout.bottom_tabla_dados);
        RadioButton suma = tableDialog.findViewById(R.id.sumaDados);
        RadioButton O = tableDialog.findViewById(R.id.radioO);
        RadioButton Y = tableDialog.findViewById(R.id.radioY);
        EditText K = tableDialog.findViewById(R.id.valorK);
        LinearLayout tablaL = tableDialog.findViewById(R.id.tablaDados);
        // The generate button gets the three radio choices, the value field, the table container
        // and this state, and reads them on each click.
        tableDialog.findViewById(R.id.generarTabla).setOnClickListener(new GenerateTableClickListener(suma, O, Y, K, tablaL, this));
        textView.setOnClickListener(new DialogClickListener(this, 1, tableDialog));
        dialog.findViewById(R.id.lanzarDados).setOnClickListener(new RollDiceClickListener(this, mediaPlayer, imageView, imageView2, imageView3, imageView4));
        dialog.findViewById(R.id.masDados).setOnClickListener(new IncreaseClickListener(this, textView, gridLayout, cardView, cardView2, cardView3, cardView4));
        dialog.findViewById(R.id.menosDados).setOnClickListener(new DecreaseClickListener(this, textView, gridLayout, cardView, cardView2, cardView3, cardView4));
        dialog.show();
    }

    /**
     * Shows card 1 for a count of 1, cards 1 and 2 plus the label for 2, cards 1 to 3 for 3, and
     * all four cards for 4. The label is hidden for every count except 2, and the grid always gets
     * two columns. A count outside 1 to 4 is logged and changes nothing. A null label is skipped,
     * but a null grid or card throws at its checkNotNull.
     */
    public static void updateViews(int i, TextView textView, GridLayout gridLayout, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4) {
        Log.e("cantidadMin", "" + i);
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        Log.e("Descriptiva", "Data Not Acept");
                        return;
                    }
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    Intrinsics.checkNotNull(gridLayout);
                    gridLayout.setColumnCount(2);
                    Intrinsics.checkNotNull(cardView);
                    cardView.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(cardView2);
                    cardView2.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(cardView3);
                    cardView3.setVisibility(View.VISIBLE);
                    Intrinsics.checkNotNull(cardView4);
                    cardView4.setVisibility(View.VISIBLE);
                    return;
                }
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                Intrinsics.checkNotNull(gridLayout);
                gridLayout.setColumnCount(2);
                Intrinsics.checkNotNull(cardView);
                cardView.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(cardView2);
                cardView2.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(cardView3);
                cardView3.setVisibility(View.VISIBLE);
            } else {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                Intrinsics.checkNotNull(gridLayout);
                gridLayout.setColumnCount(2);
                Intrinsics.checkNotNull(cardView);
                cardView.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(cardView2);
                cardView2.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(cardView3);
                cardView3.setVisibility(View.GONE);
            }
        } else {
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            Intrinsics.checkNotNull(gridLayout);
            gridLayout.setColumnCount(2);
            Intrinsics.checkNotNull(cardView);
            cardView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(cardView2);
            cardView2.setVisibility(View.GONE);
            Intrinsics.checkNotNull(cardView3);
            cardView3.setVisibility(View.GONE);
        }
        // Counts 1 to 3 reach this line after their branch, so each of them hides card 4. Count 4
        // returned earlier with card 4 shown.
        Intrinsics.checkNotNull(cardView4);
        cardView4.setVisibility(View.GONE);
    }
}

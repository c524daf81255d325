package app.dice;

import android.util.Log;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current number of dice, starting at 1, and the six face images the roll picks from.
 */
public final class DiceState {
    public int counter = 1;
    public final int[] diceFaces = {R.mipmap.a_dado_1, R.mipmap.a_dado_2, R.mipmap.a_dado_3, R.mipmap.a_dado_4, R.mipmap.a_dado_5, R.mipmap.a_dado_6};

    /**
     * Shows as many cards as the count i and hides the rest; the grid always has two columns.
     */
    public static void updateViews(int i, TextView textView, GridLayout gridLayout, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4) {
        Log.e("cantidadMin", "" + i);
        // Counts 1 and 2 share the final step that hides the fourth card; counts 3 and 4 return
        // before it.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Any count other than 1 to 4 only logs, leaving all views as they were.
                    if (i != 4) {
                        Log.e("Descriptiva", "Data Not Acept");
                        return;
                    }
                    // The label may be null and is then skipped, while the grid and cards must not
                    // be null.
                    if (textView != null) {
                        textView.setVisibility(8);
                    }
                    Intrinsics.checkNotNull(gridLayout);
                    gridLayout.setColumnCount(2);
                    Intrinsics.checkNotNull(cardView);
                    cardView.setVisibility(0);
                    Intrinsics.checkNotNull(cardView2);
                    cardView2.setVisibility(0);
                    Intrinsics.checkNotNull(cardView3);
                    cardView3.setVisibility(0);
                    Intrinsics.checkNotNull(cardView4);
                    cardView4.setVisibility(0);
                    return;
                }
                if (textView != null) {
                    textView.setVisibility(8);
                }
                Intrinsics.checkNotNull(gridLayout);
                gridLayout.setColumnCount(2);
                Intrinsics.checkNotNull(cardView);
                cardView.setVisibility(0);
                Intrinsics.checkNotNull(cardView2);
                cardView2.setVisibility(0);
                Intrinsics.checkNotNull(cardView3);
                cardView3.setVisibility(0);
            } else {
                if (textView != null) {
                    // The label is visible only when two dice are shown; every other count hides
                    // it.
                    textView.setVisibility(0);
                }
                Intrinsics.checkNotNull(gridLayout);
                gridLayout.setColumnCount(2);
                Intrinsics.checkNotNull(cardView);
                cardView.setVisibility(0);
                Intrinsics.checkNotNull(cardView2);
                cardView2.setVisibility(0);
                Intrinsics.checkNotNull(cardView3);
                cardView3.setVisibility(8);
            }
        } else {
            if (textView != null) {
                textView.setVisibility(8);
            }
            Intrinsics.checkNotNull(gridLayout);
            gridLayout.setColumnCount(2);
            Intrinsics.checkNotNull(cardView);
            cardView.setVisibility(0);
            Intrinsics.checkNotNull(cardView2);
            cardView2.setVisibility(8);
            Intrinsics.checkNotNull(cardView3);
            cardView3.setVisibility(8);
        }
        Intrinsics.checkNotNull(cardView4);
        cardView4.setVisibility(8);
    }
}

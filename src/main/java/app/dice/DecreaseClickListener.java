/*
 * Click handler for the minus button on the dice sheet. It lowers the dice count shared in
 * DiceState by one and redraws the cards through DiceState.updateViews.
 */
package app.dice;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class DecreaseClickListener implements View.OnClickListener {
    public final DiceState state;
    public final GridLayout gridLayout;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final TextView labelView;

    public DecreaseClickListener(DiceState diceState, TextView textView, GridLayout gridLayout, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4) {
        this.state = diceState;
        this.labelView = textView;
        this.gridLayout = gridLayout;
        this.card1 = cardView;
        this.card2 = cardView2;
        this.card3 = cardView3;
        this.card4 = cardView4;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.labelView;
        GridLayout gridLayout = this.gridLayout;
        CardView cardView = this.card1;
        CardView cardView2 = this.card2;
        CardView cardView3 = this.card3;
        CardView cardView4 = this.card4;
        DiceState diceState = this.state;
        Intrinsics.checkNotNullParameter(diceState, "this$0");
        int i = diceState.counter;
        // Only counts from 2 to 4 go down, which keeps the count within 1 to 4, and a click at 1
        // does nothing. For example, 3 becomes 2, which shows two cards and the two-dice label.
        if (i > 1 && i < 5) {
            int i2 = i - 1;
            diceState.counter = i2;
            DiceState.updateViews(i2, textView, gridLayout, cardView, cardView2, cardView3, cardView4);
        }
    }
}

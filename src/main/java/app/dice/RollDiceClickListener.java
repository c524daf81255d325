/*
 * Handles the roll button. It plays the dice sound, reads how many dice DiceState shows, and gives
 * that many image views a random face from DiceState's face array. Image views past the count keep
 * their last face, and their cards are hidden by updateViews whenever the count changes.
 */
package app.dice;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RollDiceClickListener implements View.OnClickListener {
    public final DiceState state;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final MediaPlayer mediaPlayer;

    public RollDiceClickListener(DiceState diceState, MediaPlayer mediaPlayer, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.state = diceState;
        this.mediaPlayer = mediaPlayer;
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.image1;
        ImageView imageView2 = this.image2;
        ImageView imageView3 = this.image3;
        ImageView imageView4 = this.image4;
        DiceState diceState = this.state;
        Intrinsics.checkNotNullParameter(diceState, "this$0");
        MediaPlayer mediaPlayer = this.mediaPlayer;
        Intrinsics.checkNotNull(mediaPlayer);
        int i = diceState.counter;
        // The sound starts before the count is checked, so a count outside 1 to 4 still plays it,
        // then logs and draws nothing.
        mediaPlayer.start();
        Log.e("cantidadMax", "" + i);
        // Each die draws nextInt over the array length, which gives 0 to 5 for six faces. For
        // example, a draw of 2 shows diceFaces[2], the third image. Every die draws separately, so
        // two dice can show the same face.
        int cantSorteos = diceState.diceFaces.length;
        int[] diceFaces = diceState.diceFaces;
        // The branches cover counts 1 to 4, and each fills the image views in order from image1.
        // For example, a count of 3 sets image1, image2 and image3 and leaves image4 untouched.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        Log.e("Descriptiva", "Data Not Acept");
                        return;
                    }
                    int diceFace1 = new Random().nextInt(cantSorteos);
                    int diceFace2 = new Random().nextInt(cantSorteos);
                    int diceFace3 = new Random().nextInt(cantSorteos);
                    int diceFace4 = new Random().nextInt(cantSorteos);
                    // A null image view for a shown die throws here instead of being skipped.
                    Intrinsics.checkNotNull(imageView);
                    imageView.setImageResource(diceFaces[diceFace1]);
                    Intrinsics.checkNotNull(imageView2);
                    imageView2.setImageResource(diceFaces[diceFace2]);
                    Intrinsics.checkNotNull(imageView3);
                    imageView3.setImageResource(diceFaces[diceFace3]);
                    Intrinsics.checkNotNull(imageView4);
                    imageView4.setImageResource(diceFaces[diceFace4]);
                    return;
                }
                int diceFace12 = new Random().nextInt(cantSorteos);
                int diceFace22 = new Random().nextInt(cantSorteos);
                int diceFace32 = new Random().nextInt(cantSorteos);
                Intrinsics.checkNotNull(imageView);
                imageView.setImageResource(diceFaces[diceFace12]);
                Intrinsics.checkNotNull(imageView2);
                imageView2.setImageResource(diceFaces[diceFace22]);
                Intrinsics.checkNotNull(imageView3);
                imageView3.setImageResource(diceFaces[diceFace32]);
                return;
            }
            int diceFace13 = new Random().nextInt(cantSorteos);
            int diceFace23 = new Random().nextInt(cantSorteos);
            Intrinsics.checkNotNull(imageView);
            imageView.setImageResource(diceFaces[diceFace13]);
            Intrinsics.checkNotNull(imageView2);
            imageView2.setImageResource(diceFaces[diceFace23]);
            return;
        }
        int diceFace14 = new Random().nextInt(cantSorteos);
        Intrinsics.checkNotNull(imageView);
        imageView.setImageResource(diceFaces[diceFace14]);
    }
}

package app.hypothesis.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import m0.ListPostRunnable;

import overlay.LoadingOverlay;

/**
 * Click listener with two modes.
 * Mode 0 shows the loading overlay and hands a non-cancelable bottom sheet and the sample list
 * to a background task.
 * Any other mode clears the input field and resets the two labels to "0" and "S² → n".
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int mode;

    public ActionClickListener(Object primary, KeyEvent.Callback secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                PhTestModel controller = (PhTestModel) primary;
                Context context = (Context) secondary;
                // Unchecked cast; the caller must pass an ArrayList of String as the third
                // argument in mode 0.
                ArrayList<String> sampleValues = (ArrayList<String>) tertiary;

                Executor executor = Executors.newSingleThreadExecutor();
                Handler   handler  = new Handler(Looper.getMainLooper());

                LoadingOverlay.INSTANCE.show(context);

                BottomSheetDialog dialog = new BottomSheetDialog(context);
                // Non-cancelable, so back press or an outside tap cannot close the sheet while it
                // is open.
                dialog.setCancelable(false);

                // The trailing 1 is passed through unchanged to ListPostRunnable.
                executor.execute(new ListPostRunnable(controller, handler, dialog, sampleValues, 1));
            }
            default -> {
                // In this mode the three arguments must be an EditText and two TextViews, or the
                // casts throw ClassCastException.
                EditText alpha = (EditText) primary;
                alpha.setText("");
                ((TextView) secondary).setText("0");
                ((TextView) tertiary).setText("S² → n");
            }
        }
    }
}

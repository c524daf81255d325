/*
 * Main-thread half of TimedTask for a DialogHolder. It binds the result map into the layout
 * through the presenter, shows the dialog and hides the loading overlay. It then logs the total
 * time since startTime under the TIEMPO_FUNCION tag.
 */
package app.hypothesis.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.stats.normal.CalleRenPresenter;

import overlay.LoadingOverlay;

import androidx.fragment.app.FragmentActivity;

public final class TimedDisplayTask implements Runnable {
    public final app.stats.normal.CalleRenPresenter calculator;
    public final android.widget.LinearLayout layout;
    public final java.util.HashMap resultMap;
    public final AlertDialog dialog;
    public final DialogHolder fragment;
    public final long startTime;

    public TimedDisplayTask(DialogHolder fragment, CalleRenPresenter calculator, LinearLayout layout, HashMap resultMap, AlertDialog dialog, long startTime) {
        this.fragment = fragment;
        this.calculator = calculator;
        this.layout = layout;
        this.resultMap = resultMap;
        this.dialog = dialog;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        final DialogHolder fragment = this.fragment;
        FragmentActivity hostActivity = fragment.requireActivity();
        // Binding comes before show so the dialog opens already filled.
        this.calculator.bindView(hostActivity, this.layout, this.resultMap);

        this.dialog.show();
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        loadingOverlay.hide();
        // The time is read after the dialog and overlay work, so the logged total includes the
        // background compute, the post delay and this rendering.
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("Duración total de ejecutarEjercicio: ");
        sb.append(currentTimeMillis - this.startTime);
        sb.append(" ms");
        // Example: a startTime of 1000 and a current time of 1450 log "Duración total de
        // ejecutarEjercicio: 450 ms".
        Log.d("TIEMPO_FUNCION", sb.toString());

    }


}

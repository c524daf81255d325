/*
 * Measures how long it takes to configure and build one JLatexMathDrawable with fixed padding,
 * text size, color and alignment, and logs the elapsed milliseconds under a debug tag.
 */
package app.ui;

import android.util.Log;

import ru.noties.jlatexmath.JLatexMathDrawable;

public final class LatexTimingTask implements Runnable {

    @Override
    public void run() {
        // Wall-clock time, so the logged duration has millisecond resolution and can be skewed if
        // the system clock changes during the build.
        long startTime = System.currentTimeMillis();
        int     en_x       = 5,
                en_y       = 5,
                bolet_x    = 5,
                bolet_y    = 5;

        float tamano_texto   = 60f;
        int   alineacion     = 1;
        int   color_borde    = -1;
        String init = String.valueOf("init");

        JLatexMathDrawable.Builder builder = new JLatexMathDrawable.Builder(init);
        builder.padding(en_x, en_y, bolet_x, bolet_y);

        builder.textSize(tamano_texto);
        builder.color(color_borde);
        builder.align(alineacion);

        JLatexMathDrawable jLatexMathDrawable = builder.build();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        Log.d("TIEMPO_FUNCION", "Duración procedimiento: " + duration + " ms");

    }
}

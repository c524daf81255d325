/*
 * Splash screen that shows its layout and, after 200 ms, runs SplashRunnable through a Handler
 * bound to the main thread's looper, since onCreate runs on that thread.
 */
package desarrollo.apppruebahipotesis.estadisticaph;

import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

import ui.SplashRunnable;

public class InicioPresentacion extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_presentacion);

        final Handler handler = new Handler();
        handler.postDelayed(new SplashRunnable(this), 200);

    }

}

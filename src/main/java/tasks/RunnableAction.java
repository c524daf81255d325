/*
 * Works only on a target of type PDH106_2Proporciones; the cast fails for any other.
 */
package tasks;

import android.app.Activity;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

/**
 * Kind 12: the voice command "atras" of the two-proportions screen; it closes the screen with a
 * fade, as its back button does.
 */
public final class RunnableAction implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Activity activity = (PDH106_2Proporciones) this.target;
        activity.finish();
        // Called right after finish, the fade pair replaces the default exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

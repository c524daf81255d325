/*
 * Runnable that closes the Activity given as argument and replaces its exit animation with the
 * platform fade pair.
 */
package app.runnables;

import android.app.Activity;

/**
 * Kind 9: the "back" voice command of the binomial page; owner is the pages' help menu and
 * argument the activity to close, which finishes with a fade.
 */
public final class MenuItemHandlerG implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public MenuItemHandlerG(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.argument;
        activity.finish();
        // Called right after finish, so the fade pair applies to this close instead of the default
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

package app.capture;

import app.dispatch.v_2;

/**
 * Enabled at creation, so back presses are swallowed from the start.
 */
public final class BackPressCallback extends v_2 {
    @Override
    public final void a() {
        // Back presses are consumed without any action while this callback is enabled
    }

    public BackPressCallback() {
        super(true);
    }
}

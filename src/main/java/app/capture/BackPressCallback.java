package app.capture;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled at creation, so back presses are swallowed from the start.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
        // Back presses are consumed without any action while this callback is enabled
    }

    public BackPressCallback() {
        super(true);
    }
}

/*
 * Reads and writes one boolean flag in its own SharedPreferences file. The singleton holds no
 * state, so every call goes to the preferences.
 */
package prefs;

import android.content.Context;

/**
 * The voice-command switch, kept like the app's other flags in SharedPreferences whose file name
 * equals the key. It is off until the microphone permission is granted on the main screen.
 */
public final class PreferencesManager {
    public static final PreferencesManager INSTANCE = new PreferencesManager();

    private PreferencesManager() {
    }

    public final boolean isVoiceEnabled(Context context) {
        // Returns false when the flag was never written.
        return context.getSharedPreferences("comandoVoz", Context.MODE_PRIVATE).getBoolean("comandoVoz", false);
    }

    public final void setVoiceEnabled(Context context, boolean enabled) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        context.getSharedPreferences("comandoVoz", Context.MODE_PRIVATE).edit().putBoolean("comandoVoz", enabled).apply();
    }
}

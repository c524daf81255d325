/*
 * Reads the saved language code and, if there is one, makes it both the default Locale and the
 * locale of the activity's Resources configuration.
 */
package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Puts the language saved by the main screen (prefs "MyApplication", key "typeLanguage": "es" or
 * "en") into effect; with none saved the device language stays.
 */
public final class LocaleSwitcher {
    public static final LocaleSwitcher INSTANCE = new LocaleSwitcher();

    private LocaleSwitcher() {
    }

    public final void applyLanguage(Activity activity) {
        String language = activity.getSharedPreferences("MyApplication", Context.MODE_PRIVATE).getString("typeLanguage", null);
        if (language == null) {
            return;
        }
        Locale locale = new Locale(language);
        // setDefault changes the default for the whole process, including default number and date
        // formatting, not just this activity.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only resources looked up after this call use the new locale; views already inflated keep
        // their text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

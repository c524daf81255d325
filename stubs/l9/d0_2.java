// Stand-in for the User Messaging Platform (consent) SDK: its preference helper (shrunk l9.d0); b removes the given
// keys from the app's default preferences.
package l9;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class d0_2 {
    private d0_2() {
    }

    public static void b(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}

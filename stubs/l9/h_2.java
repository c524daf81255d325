// Stand-in for the User Messaging Platform (consent) SDK: its consent store (shrunk l9.h): a = app context,
// b = its own preferences (stored_info, consent_status, consent_type), c = the keys it wrote to the app's default
// preferences.
package l9;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class h_2 {
    public final Context a;
    public final SharedPreferences b;
    public final HashSet<String> c = new HashSet<>();

    h_2(Context context) {
        this.a = context;
        this.b = context.getSharedPreferences("ump_consent_info", 0);
    }
}

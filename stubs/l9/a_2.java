// Stand-in for the User Messaging Platform (consent) SDK: its per-app component (shrunk l9.a); a(context) gives it,
// b() the app's ConsentInformation.
package l9;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;

    private final Context application;
    private final f1_2 consentInformation;

    private a_2(Context application) {
        this.application = application;
        this.consentInformation = new f1_2(application);
    }

    /** One per application. */
    public static synchronized a_2 a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new a_2(application);
        }
        return instance;
    }

    public f1_2 b() {
        return consentInformation;
    }
}

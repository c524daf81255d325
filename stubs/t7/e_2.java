// Stand-in for the AdMob SDK: AdRequest (shrunk t7.e) and its Builder (e_2.a_2, a(Bundle) adds network extras).
package t7;

import android.os.Bundle;

public final class e_2 {
    public final Bundle extras;

    public e_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static final class a_2 {
        public final Bundle extras = new Bundle();

        public a_2 a(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}

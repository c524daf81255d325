// Stand-in for ML Kit's MlKitContext. ML Kit is never initialised here, so getInstance() fails as MlKitContext does then.
package app.components;

import android.content.Context;

public abstract class ComponentRegistry {
    public static ComponentRegistry getInstance() {
        throw new IllegalStateException("MlKitContext has not been initialized");
    }

    public abstract Context getApplicationContext();

    public abstract <T> T get(Class<T> type);
}

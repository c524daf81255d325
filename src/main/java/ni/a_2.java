/*
 * Reads the platform SDK level by reflection once, when the nested class is first initialized, and
 * exposes it as a nullable Integer.
 */
package ni;

import java.lang.reflect.Field;

public final class a_2 extends kotlin.internal.PlatformImplementations {

    public static final class a_3 {
        public static final Integer a;

        static {
            Integer sdkInt = null;
            // Any reflection failure, such as the Build class being absent, is swallowed and
            // leaves the value null.
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = versionClass.getField("SDK_INT");
                Object castedValue = sdkIntField.get(null);
                // A field value that is not an Integer also yields null.
                if (castedValue instanceof Integer) {
                    sdkInt = (Integer) castedValue;
                }
                else {
                    sdkInt = null;
                }
            } catch (Throwable ignored) {}
            // Solo se acepta un valor positivo
            a = (sdkInt != null && sdkInt > 0) ? sdkInt : null;
        }

    }

}

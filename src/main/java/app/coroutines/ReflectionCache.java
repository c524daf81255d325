/*
 * Groups three reflected Method handles in MethodSet, with UNAVAILABLE as the set whose handles
 * are all null and cached as a mutable static slot.
 */
package app.coroutines;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final ReflectionCache.MethodSet UNAVAILABLE = new ReflectionCache.MethodSet(null, null, null);
    public static ReflectionCache.MethodSet cached;

    public static final class MethodSet {
        public final Method createMethod;
        public final Method getStateMethod;
        public final Method invokeMethod;

        /**
         * Parameter order is create, invoke, getState.
         */
        public MethodSet(Method method1, Method method2, Method method3) {
            this.createMethod = method1;
            this.invokeMethod = method2;
            this.getStateMethod = method3;
        }
    }
}

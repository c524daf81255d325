// Stand-in for Firebase Sessions: FirebaseSessionsRegistrar's component factories (c, f). Firebase does not run
// here, so there is no sessions component to make: they give null.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object c(Object container) {
        return null;
    }

    public static Object f(Object container) {
        return null;
    }
}

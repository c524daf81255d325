/*
 * Creates a shared SingletonHolder on demand; synchronization stops concurrent first calls from
 * creating two.
 */
package app.codec;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
    }
}

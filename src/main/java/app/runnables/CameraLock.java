/*
 * Holds a shared monitor object and a mutable counter, with no behavior of its own.
 */
package app.runnables;

public final class CameraLock {
    public final Object lock = new Object();
    public int count = 0;
}

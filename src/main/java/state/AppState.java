/*
 * A static field, so the value lasts as long as the process.
 */
package state;

/**
 * State shared by every screen: the time of the last back press, so that two presses within
 * 2000 ms exit from any screen.
 */
public final class AppState {

    public static long lastBackPressTime;
}

/*
 * Abstract base type adding one constant, FLAGS, assigned zero once at class initialization.
 */
package app.codec;

public abstract class BaseConstants extends PasswordToggleView implements RemoteSessionService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }
}

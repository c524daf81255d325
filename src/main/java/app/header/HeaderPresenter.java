/*
 * A singleton with no state, created when the class loads and used only as an owner object.
 */
package app.header;

/**
 * The voice-command holder of the continuous-distribution page; its single instance is the owner
 * the back command's runnable (ConglomeradoRouter 10) receives.
 */
public final class HeaderPresenter {
    public static final HeaderPresenter INSTANCE = new HeaderPresenter();
}

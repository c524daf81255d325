/*
 * Stateless class with one shared instance, created when the class loads.
 */
package help;

/**
 * The voice-command holder of the discrete-distribution pages; its single instance is the owner the
 * back command's runnable receives.
 */
public final class HelpSearchMenu {
    public static final HelpSearchMenu INSTANCE = new HelpSearchMenu();
}

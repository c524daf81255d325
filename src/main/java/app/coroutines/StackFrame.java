/*
 * Links frames into a chain, each frame returning the one that called it.
 */
package app.coroutines;

public interface StackFrame {
    StackFrame getCallerFrame();
}

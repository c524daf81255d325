package app.inputmethod

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Supplies the system [InputMethodManager] obtained from the context of the host's view.
 */
class InputMethodManagerProvider(private val host: InputHost) : () -> InputMethodManager {
    /**
     * Looked up on every call through the host view's current context; the cast throws if the
     * lookup returns null.
     */
    override fun invoke(): InputMethodManager {
        return host.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}

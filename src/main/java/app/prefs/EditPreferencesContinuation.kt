/*
 * Copies the current entries into a new mutable instance, applies the transform to it, and returns
 * it.
 */
package app.prefs

internal suspend fun edit(
    current: Preferences,
    transform: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    return MutablePreferences(current.asMap().toMutableMap(), false).apply { transform(this) }
}

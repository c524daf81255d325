/*
 * Wraps a DataStore, passing reads straight through to its data flow and freezing each updated
 * result before the delegate stores it.
 */
package app.prefs

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

internal class PreferenceDataStore(
    internal val delegate: DataStore<Preferences>
) :
    DataStore<Preferences> {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return delegate.updateData {
            // The cast throws if the transform returns a Preferences that is not a
            // MutablePreferences.
            val mutablePreferences = transform(it) as MutablePreferences
            // The stored result must no longer be mutable
            mutablePreferences.frozen.set(true)
            mutablePreferences
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}

package app.interaction.state

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

/**
 * Collects [FocusInteraction] events emitted by an [InteractionSource] and tracks whether the source is currently in
 * the 'focused' state or not, which is represented by [focusedState].
 *
 * @param source [InteractionSource] whose [FocusInteraction] events are collected.
 * @param focusedState [MutableState] that will be updated by this [FocusStateCollector].
 */
suspend fun FocusStateCollector(
    source: InteractionSource,
    focusedState: MutableState<Boolean>
) {
    // Holds each Focus not yet matched by its Unfocus; the source counts as focused while any
    // remain.
    val focusedInteractions = ArrayList<FocusInteraction.Focus>()
    source.interactions.collect { interaction ->
        when (interaction) {
            is FocusInteraction.Focus -> focusedInteractions.add(interaction)
            is FocusInteraction.Unfocus -> focusedInteractions.remove(interaction.focus)
        }
        // Recomputed after every interaction, including non-focus ones; an Unfocus for an unknown
        // Focus leaves the list unchanged.
        focusedState.value = !focusedInteractions.isEmpty()
    }
}

package app.interaction.state

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

/**
 * Collects [HoverInteraction] events emitted by an [InteractionSource] and tracks whether the source is currently in
 * the 'hovered' state or not, which is represented by [hoveredState].
 *
 * @param source [InteractionSource] whose [HoverInteraction] events are collected.
 * @param hoveredState [MutableState] that will be updated by this [HoverStateCollector].
 */
suspend fun HoverStateCollector(
    source: InteractionSource,
    hoveredState: MutableState<Boolean>
) {
    // Holds each Enter not yet matched by its Exit; the source counts as hovered while any remain.
    val hoverInteractions = ArrayList<HoverInteraction.Enter>()
    source.interactions.collect { interaction ->
        when (interaction) {
            is HoverInteraction.Enter -> hoverInteractions.add(interaction)
            is HoverInteraction.Exit -> hoverInteractions.remove(interaction.enter)
        }
        // Recomputed after every interaction, including non-hover ones; an Exit for an unknown
        // Enter leaves the list unchanged.
        hoveredState.value = !hoverInteractions.isEmpty()
    }
}

package app.interaction.state

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/**
 * Collects [PressInteraction] events emitted by an [InteractionSource] and tracks whether the source is currently in
 * the 'pressed' state or not, which is represented by [pressedState].
 *
 * @param source [InteractionSource] whose [PressInteraction] events are collected.
 * @param pressedState [MutableState] that will be updated by this [PressStateCollector].
 */
suspend fun PressStateCollector(
    source: InteractionSource,
    pressedState: MutableState<Boolean>
) {
    // Holds each Press not yet ended; several overlapping presses keep the state true until all
    // end.
    val pressedInteractions = ArrayList<PressInteraction.Press>()
    source.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> pressedInteractions.add(interaction)
            is PressInteraction.Release -> pressedInteractions.remove(interaction.press)
            is PressInteraction.Cancel -> pressedInteractions.remove(interaction.press)
        }
        pressedState.value = !pressedInteractions.isEmpty()
    }
}

package app.compose.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets instances of [Press], [Release] and [Cancel] from the
 * [interactionSource], and after each one sets [isPressedState] to whether any
 * [Press] is still active.
 */
internal suspend fun PressStateCollector(
    interactionSource: InteractionSource,
    isPressedState: MutableState<Boolean>,
) {
    val pressedInteractions = mutableListOf<Press>()
    interactionSource.interactions.collect(
        PressInteractionListener(
            list = pressedInteractions,
            isPressedState = isPressedState
        )
    )
}

/**
 * A [FlowCollector] used to subscribe to [Interaction] list and update state when a new
 * [Interaction] is received.
 */
private class PressInteractionListener constructor(
    private val list: MutableList<Press>,
    private val isPressedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is Press -> {
                list.add(value)
            }
            is Release -> {
                list.remove(value.press)
            }
            is Cancel -> {
                list.remove(value.press)
            }
        }
        isPressedState.value = list.isNotEmpty()
    }
}

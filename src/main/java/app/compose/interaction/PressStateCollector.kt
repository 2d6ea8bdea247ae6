package app.compose.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Press as PressInteraction
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets instances of [PressInteraction], [PressRelease] and [PressCancel] from the
 * [interactionSource], and after each one sets [isPressedState] to whether any
 * [PressInteraction] is still active.
 */
internal suspend fun PressStateCollector(
    interactionSource: InteractionSource,
    isPressedState: MutableState<Boolean>,
) {
    val pressedInteractions = mutableListOf<PressInteraction>()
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
    private val list: MutableList<PressInteraction>,
    private val isPressedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction -> {
                list.add(value)
            }
            is PressRelease -> {
                list.remove(value.press)
            }
            is PressCancel -> {
                list.remove(value.press)
            }
        }
        isPressedState.value = list.isNotEmpty()
    }
}

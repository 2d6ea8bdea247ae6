package app.compose.interaction

import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets instances of [Focus] and [Unfocus] from the [interactionSource], and after each one sets
 * [isFocusedState] to whether any [Focus] is still active.
 */
internal suspend fun FocusStateCollector(
    interactionSource: InteractionSource,
    isFocusedState: MutableState<Boolean>,
) {
    val focusInteractions = mutableListOf<Focus>()
    interactionSource.interactions.collect(
        FocusInteractionListener(
            list = focusInteractions,
            isFocusedState = isFocusedState
        )
    )
}

/**
 * A [FlowCollector] used to subscribe to [Interaction] list and update state when a new
 * [Interaction] is received.
 */
private class FocusInteractionListener constructor(
    private val list: MutableList<Focus>,
    private val isFocusedState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is Focus -> {
                list.add(value)
            }
            is Unfocus -> {
                list.remove(value.focus)
            }
        }
        isFocusedState.value = list.isNotEmpty()
    }
}

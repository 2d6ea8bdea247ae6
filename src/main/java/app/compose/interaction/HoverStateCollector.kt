package app.compose.interaction

import androidx.compose.foundation.interaction.HoverInteraction.Enter
import androidx.compose.foundation.interaction.HoverInteraction.Exit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gets instances of [Enter] and [Exit] from the [interactionSource], and after each one
 * sets [isHoveredState] to whether any [Enter] is still active.
 */
internal suspend fun HoverStateCollector(
    interactionSource: InteractionSource,
    isHoveredState: MutableState<Boolean>,
) {
    val hoverInteractions = mutableListOf<Enter>()
    interactionSource.interactions.collect(
        HoverInteractionListener(
            list = hoverInteractions,
            isHoveredState = isHoveredState
        )
    )
}

/**
 * A [FlowCollector] used to subscribe to [Interaction] list and update state when a new
 * [Interaction] is received.
 */
private class HoverInteractionListener constructor(
    private val list: MutableList<Enter>,
    private val isHoveredState: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is Enter -> {
                list.add(value)
            }
            is Exit -> {
                list.remove(value.enter)
            }
        }
        isHoveredState.value = list.isNotEmpty()
    }
}

/*
 * Provides a ready-made mutable interaction source that hands each emitted interaction to whoever
 * is collecting interactions at that moment.
 */
package app.compose.interaction

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Default implementation of [MutableInteractionSource], backed by a [MutableSharedFlow].
 */
class SharedInteractionSource : MutableInteractionSource {
    /**
     * There is no replay, so interactions emitted while nothing collects are lost. Once 16 are
     * pending for a slow collector, the oldest is dropped instead of suspending, so tryEmit
     * returns true and emit does not wait.
     */
    private val flow = MutableSharedFlow<Interaction>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val interactions: Flow<Interaction>
        get() = flow

    override suspend fun emit(interaction: Interaction) {
        flow.emit(interaction)
    }

    override fun tryEmit(interaction: Interaction): Boolean = flow.tryEmit(interaction)
}

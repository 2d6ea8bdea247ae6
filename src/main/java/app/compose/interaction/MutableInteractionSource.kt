package app.compose.interaction

import androidx.compose.foundation.interaction.Interaction

/**
 * An [InteractionSource] into which [Interaction]s can also be emitted.
 */
interface MutableInteractionSource : InteractionSource {
    /**
     * Emits a single interaction into [interactions].
     */
    suspend fun emit(interaction: Interaction)

    /**
     * Tries to emit [interaction] into [interactions] without suspending. This method returns
     * `true` if the [interaction] was successfully emitted, `false` otherwise.
     */
    fun tryEmit(interaction: Interaction): Boolean
}

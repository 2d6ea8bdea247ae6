package app.compose.interaction

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow

/**
 * An [InteractionSource] represents a stream of [Interaction]s that describe the interactions
 * that a component has (e.g. whether it is pressed or focused). This stream of interactions can
 * be used to change how the component is displayed.
 */
interface InteractionSource {
    /**
     * [Flow] of [Interaction]s. New [Interaction]s will be emitted via this flow, and observers
     * can collect from it to know when an [Interaction] happens.
     */
    val interactions: Flow<Interaction>
}

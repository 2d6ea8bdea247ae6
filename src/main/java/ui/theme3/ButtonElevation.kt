/*
 * Composable elevation contract that gives elevation and shadow elevation as State of Dp, per
 * enabled flag and interaction source.
 */
package ui.theme3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Represents the elevation of a Button in different states.
 */
interface ButtonElevation {
    @Composable
    fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp>

    @Composable
    fun shadowElevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp>
}

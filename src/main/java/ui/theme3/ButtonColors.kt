/*
 * Composable color lookup for buttons that returns container and content colors as State, chosen
 * by the enabled flag.
 */
package ui.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface ButtonColors {
    @Composable
    fun containerColor(enabled: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean): State<Color>
}

/*
 * Token set for one component: its colors as ColorRole values and its elevations taken from
 * ElevationTokens.
 */
package app.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

internal object ComponentTokens {
    internal val containerColor: ColorRole = ColorRole.Primary

    internal val containerElevation: Dp = ElevationTokens.elevationNone

    /**
     * Corners of 20 dp.
     */
    internal val containerShape: RoundedCornerShape = RoundedCornerShape(20.dp)

    internal val contentColor: ColorRole = ColorRole.OnSurface

    internal val disabledContainerColor: ColorRole = ColorRole.OnSurface

    internal val disabledContentColor: ColorRole = ColorRole.OnSurface

    internal val disabledElevation: Dp = ElevationTokens.elevationNone

    /**
     * This chains to disabledElevation, so focused, pressed and disabled all resolve to
     * elevationNone, 0 dp. Only hovered rises, to 1 dp.
     */
    internal val focusedElevation: Dp = disabledElevation

    internal val hoveredElevation: Dp = ElevationTokens.elevationLow

    internal val iconColor: ColorRole = ColorRole.OnPrimary

    public val pressedElevation: Dp = focusedElevation
}

package app.designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import t0.f_2
import t0.g_2

internal object ComponentTokens {
    internal val containerColor: ColorRole = ColorRole.Primary

    internal val containerElevation: Dp = ElevationTokens.elevationNone

    /**
     * The 20 dp value is passed as a plain float through .value.
     */
    internal val containerShape: f_2 = g_2.b(20.dp.value)

    internal val contentColor: ColorRole = ColorRole.OnSurface

    internal val disabledContentColor: ColorRole = ColorRole.OnSurface

    internal val disabledElevation: Dp = ElevationTokens.elevationNone

    /**
     * focusedElevation and pressedElevation both derive from disabledElevation, so changing it
     * changes all three. Only hoveredElevation is raised.
     */
    internal val focusedElevation: Dp = disabledElevation

    internal val hoveredElevation: Dp = ElevationTokens.elevationLow

    internal val iconColor: ColorRole = ColorRole.OnPrimary

    public val pressedElevation: Dp = focusedElevation
}

package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet

import ru.alneria.sdk.R

/**
 * Lanes control.
 *
 */
@Suppress("UNUSED_PARAMETER")
public class FreeRoamLanesControl @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LanesControl(
    context,
    attrs,
    defStyle,
    R.layout.dgis_navigator_free_roam_lanes_control,
    ignoreActiveManeuver = true,
    ignoreEdgeSeparators = true
)
